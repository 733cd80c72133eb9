package app.mapper2

import com.milavo.data.remote.model.livechat.ChatsResponse
import com.milavo.domain.model.livechat.ChatModel

/**
 * isC is copied into isMyMessage and isD into updateNickName unchanged.
 */
fun ChatsResponse.toChatModel(): ChatModel =
    ChatModel(
        id = id,
        authorId = uid,
        text = comment,
        profilePhoto = profilePhoto,
        nickName = nickname,
        isMyMessage = isC,
        updateNickName = isD,
        currentDate = currentDate
    )
