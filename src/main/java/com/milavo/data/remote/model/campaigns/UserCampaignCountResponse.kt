package com.milavo.data.remote.model.campaigns

import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName

/**
 * The member's campaign count, as text.
 */
data class UserCampaignCountResponse(
    @SerializedName("count")
    val count: String? = null
) : BaseModel()
