/*
 * Holds the support chat token for the UI; the token may be null.
 */
package com.milavo.presentation.remote.model.help

data class SupportChatTokenUiModel(
    val token: String?
)
