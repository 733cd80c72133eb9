/*
 * Gson-mapped banner whose short JSON keys map to readable property names.
 */
package com.milavo.android.models

import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName

/**
 * Properties are mutable; priority is a non-null Int that defaults to 0 when its key is absent.
 */
data class Banner(
    @SerializedName("l") var link: String? = null,
    @SerializedName("p") var priority: Int  = 0,
    @SerializedName("u") var bannerUrl: String? = null,
    @SerializedName("t")  var title: String? = null,
    @SerializedName("e")  var event: Event? = null,
    @SerializedName("d") var eInstantBanner: EInstantBanner? = null,
    @SerializedName("op")  var onlinePlayer: Int? = null
) :    BaseModel()
