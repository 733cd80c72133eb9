/*
 * Wraps one support chat token string, which may be null.
 */
package com.milavo.domain.model.help

data class SupportChatTokenModel(
    val token: String?
)
