/*
 * Maps a support chat token response to its domain model, copying the token unchanged.
 */
package app.mapper2

import com.milavo.data.remote.model.help.SupportChatTokenResponse
import com.milavo.domain.model.help.SupportChatTokenModel

fun SupportChatTokenResponse.toSupportChatTokenModel(): SupportChatTokenModel =
    SupportChatTokenModel(
        token = token
    )
