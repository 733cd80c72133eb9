package com.milavo.data.remote.model.campaigns

import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName

/**
 * Whether the member takes part in a campaign, with that campaign's title and slug.
 */
data class UserCampaignSummaryResponse(
    @SerializedName("hasCampaign")
    val hasCampaign: Boolean? = null,

    @SerializedName("title")
    val title: String? = null,

    @SerializedName("slug")
    val slug: String? = null
) : BaseModel()
