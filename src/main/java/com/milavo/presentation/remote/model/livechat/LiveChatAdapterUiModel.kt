/*
 * Model for one chat entry, with fixed identity fields and mutable content fields.
 */
package com.milavo.presentation.remote.model.livechat

/**
 * id, uid and profilePhoto default to null, so callers may omit them.
 */
data class LiveChatAdapterUiModel(
    val id: String? = null,
    val uid: String? = null,
    val profilePhoto: String? = null,
    var chatUser: String?,
    var chatUserMessage: String?,
    var time: Long?,
    var isUserInformationVisibility: Boolean
)
