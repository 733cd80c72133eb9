/*
 * Gson fills this banner reply from JSON.
 */
package com.milavo.android.network.responses

import com.milavo.android.models.EkspresKenoBanner
import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName

/**
 * Gson reads the one-letter JSON keys l, u and d into path, imageUrl and data.
 */
data class EkspresKenoBannerResponse(
    @SerializedName("l")
    val path: String,
    @SerializedName("u")
    val imageUrl: String,
    @SerializedName("d")
    val data: EkspresKenoBanner,
) : BaseModel()
