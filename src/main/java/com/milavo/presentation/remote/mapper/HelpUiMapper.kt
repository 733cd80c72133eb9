/*
 * Copies the support-chat token from the domain model into its UI model unchanged.
 */
package com.milavo.presentation.remote.mapper

import com.milavo.domain.model.help.SupportChatTokenModel
import com.milavo.presentation.remote.model.help.SupportChatTokenUiModel

fun SupportChatTokenModel.toUiModel(): SupportChatTokenUiModel {
    return SupportChatTokenUiModel(
        token = token
    )
}
