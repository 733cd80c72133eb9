/*
 * Gson maps the short JSON keys l, p, u, t, d and op onto these banner properties.
 */
package com.milavo.data.remote.model.content

import com.milavo.data.remote.model.einstant.EInstantBanner
import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName

/**
 * Only priority is non-nullable, defaulting to 0; every property is a mutable var.
 */
data class BannerResponse(

    @SerializedName("l")
    var link: String? = null,

    @SerializedName("p")
    var priority: Int = 0,

    @SerializedName("u")
    var bannerUrl: String? = null,

    @SerializedName("t")
    var title: String? = null,

    @SerializedName("d")
    var eInstantBanner: EInstantBanner? = null,

    @SerializedName("op")
    var onlinePlayer: Int? = null

) : BaseModel()
