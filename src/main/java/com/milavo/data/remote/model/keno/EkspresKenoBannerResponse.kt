/*
 * Gson envelope around the banner, pairing a path and image URL with the nested banner data.
 */
package com.milavo.data.remote.model.keno

import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName

/**
 * Unlike the nested banner, these properties are non-null and have no defaults.
 */
data class EkspresKenoBannerResponse(

        @SerializedName("l")
        val path: String,
        @SerializedName("u")
        val imageUrl: String,
        @SerializedName("d")
        val data: EkspresKenoBanner
) : BaseModel()
