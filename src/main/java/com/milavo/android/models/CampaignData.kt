/*
 * Gson model of a campaign record, where the serialized names imageUrlMobile and aed map to the
 * fields img and accessionEndDate.
 */
package com.milavo.android.models

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so the class can be built with no arguments.
 */
data class CampaignData(
    @SerializedName("id")
    var id: Long? = null,
    @SerializedName("title")
    var title: String = "",
    @SerializedName("imageUrlMobile")
    var img: String? = null,
    @SerializedName("aed")
    var accessionEndDate: Long = 0L,
    @SerializedName("slug")
    var slug: String? = null,
    @SerializedName("priority")
    var priority: Int? = null,
    @SerializedName("status")
    var status: String? = null
)
