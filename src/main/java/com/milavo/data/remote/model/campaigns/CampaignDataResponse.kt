package com.milavo.data.remote.model.campaigns

import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName

/**
 * One campaign of the campaign lists. Every field may be missing and then stays null.
 */
data class CampaignDataResponse(
    @SerializedName("id")
    val id: Long? = null,

    @SerializedName("priority")
    val priority: Int? = null,

    @SerializedName("status")
    val status: String? = null,

    @SerializedName("title")
    val title: String? = null,

    @SerializedName("img")
    val img: String? = null,

    @SerializedName("slug")
    val slug: String? = null,

    @SerializedName("accessionEndDate")
    val accessionEndDate: Long? = null
) : BaseModel()
