/*
 * Banner model whose one- and two-letter JSON keys map to a path, an image URL and a nested
 * VeldeRioBanner.
 */
package com.milavo.android.network.responses

import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName

data class VeldeRioBannerResponse (
    @SerializedName("l")
    val path: String?,
    @SerializedName("u")
    val imageUrl: String?,
    @SerializedName("d")
    val data: VeldeRioBanner?
) : BaseModel()
