/*
 * Chat user profile with status, nickname, legal approval flag and creation date as text.
 */
package com.milavo.domain.model.livechat

data class ChatUserModel(
    val status: String?,
    val nickName: String?,
    val approvedLegal: Boolean?,
    val createdDate: String?
)
