/*
 * Report of one chat message; Gson writes the id under "messageId", and the description falls back
 * to a fixed text.
 */
package com.milavo.domain.model.livechat

import com.google.gson.annotations.SerializedName

data class ChatMessageReportRequest(
    @SerializedName("messageId") val messageId: String? = null,
    val description: String? = "Şikayət"
)
