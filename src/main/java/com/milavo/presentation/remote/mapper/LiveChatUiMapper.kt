/*
 * Builds live-chat UI models from chat, user and contract domain models. The main screen model
 * holds only fixed string and drawable resource ids and starting UI state. The other mappers copy
 * fields from the domain models, turning the nullable flag into a boolean and applying a default
 * status.
 */
package com.milavo.presentation.remote.mapper

import app.account.AccountStatus
import app.extensions.orDefault
import com.milavo.domain.model.livechat.ChatContractModel
import com.milavo.domain.model.livechat.ChatModel
import com.milavo.domain.model.livechat.ChatUserModel
import com.milavo.presentation.R
import com.milavo.presentation.remote.model.livechat.ChatContractUiModel
import com.milavo.presentation.remote.model.livechat.ChatUserUiModel
import com.milavo.presentation.remote.model.livechat.LiveChatAdapterUiModel
import com.milavo.presentation.remote.model.livechat.LiveChatMainUiModel
import com.milavo.presentation.remote.model.livechat.LiveChatTab

/**
 * The user count starts empty, the popular-event button is hidden and the live-chat tab is
 * selected; the chat list does not change the result.
 */
fun getLiveChatMainUiModel(chatList: List<ChatModel>) = LiveChatMainUiModel(
    liveChatUserCount = "",
    dialogRejectMessage = R.string.lbl_live_chat_report_message,
    dialogRejectSuccessMessage = R.string.msg_complain_received,
    dialogRejectSuccessIcon = R.drawable.ic_success,
    dialogRejectErrorIcon = R.drawable.ic_error,
    dialogRejectInfoIcon = R.drawable.ic_information_yellow,
    lblYes = R.string.lbl_yes_lowercase,
    lblNo = R.string.lbl_no_lowercase,
    popularEvenOpenButtonVisible = false,
    selectedTab = LiveChatTab.LIVE_CHAT
)

/**
 * The user-information flag is shown only when isD is exactly true, so a null value hides it.
 */
fun ChatModel.toUIModel() = LiveChatAdapterUiModel(
    id = id,
    uid = uid,
    profilePhoto = profilePhoto,
    chatUser = nickname,
    chatUserMessage = comment,
    time = currentDate,
    isUserInformationVisibility = isD == true
)

/**
 * The status goes through orDefault with AccountStatus.ACTIVE.value as the fallback value.
 */
fun ChatUserModel.toUiModel() = ChatUserUiModel(
    status = status.orDefault(AccountStatus.ACTIVE.value),
    nickName = nickName,
    approvedLegal = approvedLegal,
    createdDate = createdDate
)

/**
 * Copies the contract content unchanged.
 */
fun ChatContractModel.toUiModel() = ChatContractUiModel(
    content = this.content
)
