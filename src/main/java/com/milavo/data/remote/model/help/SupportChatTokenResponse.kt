/*
 * Carries the support chat token and status strings; either may be null.
 */
package com.milavo.data.remote.model.help

import com.google.gson.annotations.SerializedName

data class SupportChatTokenResponse(
    @SerializedName("token")
    val token: String?,
    @SerializedName("status")
    val status: String?
)
