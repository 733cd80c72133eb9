/*
 * Holds a chat user's status, nickname, legal approval flag and creation date.
 */
package com.milavo.presentation.remote.model.livechat

import app.account.AccountStatus

/**
 * Status is mutable and defaults to the active account status value.
 */
data class ChatUserUiModel(
    var status: String = AccountStatus.ACTIVE.value,
    val nickName: String?,
    val approvedLegal: Boolean?,
    val createdDate: String?
)
