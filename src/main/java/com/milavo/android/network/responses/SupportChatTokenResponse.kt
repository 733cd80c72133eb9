/*
 * Token and status pair, both nullable and not derived from BaseModel.
 */
package com.milavo.android.network.responses

data class SupportChatTokenResponse(
    val token: String?,
    val status: String?
)
