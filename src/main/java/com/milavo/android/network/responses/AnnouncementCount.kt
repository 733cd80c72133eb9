package com.milavo.android.network.responses

import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName

/**
 * Number of the member's unread announcements; a missing key reads as 0.
 */
data class AnnouncementCount(
    @SerializedName("count")
    val count: Int = 0
) : BaseModel()
