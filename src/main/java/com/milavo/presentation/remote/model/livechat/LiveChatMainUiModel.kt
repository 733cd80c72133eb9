/*
 * State for the live chat screen: user count text, Int values for reject dialog messages, icons
 * and yes/no labels, and the selected tab.
 */
package com.milavo.presentation.remote.model.livechat

/**
 * Only popularEvenOpenButtonVisible can change after construction.
 */
data class LiveChatMainUiModel(
    val liveChatUserCount: String?,
    val dialogRejectMessage: Int,
    val dialogRejectSuccessMessage: Int,
    val dialogRejectSuccessIcon: Int ,
    val dialogRejectErrorIcon :Int,
    val dialogRejectInfoIcon: Int,
    val lblYes: Int,
    val lblNo: Int,
    var popularEvenOpenButtonVisible: Boolean,
    val selectedTab: LiveChatTab
)
