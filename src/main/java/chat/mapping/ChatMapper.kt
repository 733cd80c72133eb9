/*
 * Copies a ChatsResponse's eight fields by position into a new ChatModel, so the argument order
 * must match ChatModel's constructor.
 */
package chat.mapping

import com.milavo.domain.model.ChatsResponse
import com.milavo.domain.model.livechat.ChatModel

fun ChatsResponse.toChatModel(): ChatModel {
    return ChatModel(
        this.id,
        this.uid,
        this.comment,
        this.profilePhoto,
        this.nickname,
        this.isC,
        this.isD,
        this.currentDate,
    )
}
