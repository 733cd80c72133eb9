/*
 * Describes one banner decoded by Gson, with link, title, image, tags, category ids, player count,
 * priority and a nested EPozBannerData.
 */
package com.milavo.data.remote.model.epoz

import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable with no default, so any absent JSON key leaves it null.
 */
data class EPozBannerResponse(
    @SerializedName("l")
    val link: String?,

    @SerializedName("t")
    val title: String?,

    @SerializedName("u")
    val imageUrl: String?,

    @SerializedName("tg")
    val tagList: List<EPozTagData>?,

    @SerializedName("gc")
    val categoryList: List<Int>?,

    @SerializedName("op")
    val onlinePlayers: Int?,

    @SerializedName("lm")
    val landscapeMode: Boolean?,

    @SerializedName("upc")
    val upc: Int?,

    @SerializedName("p")
    val priority: Int?,

    @SerializedName("d")
    val bannerData: EPozBannerData?
) : BaseModel()
