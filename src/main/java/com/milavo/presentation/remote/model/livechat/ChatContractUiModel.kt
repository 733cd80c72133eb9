/*
 * Wraps one nullable text content value for chat.
 */
package com.milavo.presentation.remote.model.livechat

data class ChatContractUiModel(
    val content: String?
)
