/*
 * Carries one nullable text content value, so absent content still yields an instance.
 */
package com.milavo.domain.model.livechat

data class ChatContractModel(
    val content: String?
)
