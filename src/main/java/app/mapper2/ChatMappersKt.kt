package app.mapper2

import com.milavo.data.remote.model.livechat.ChatsResponse
import com.milavo.domain.model.livechat.ChatModel

/**
 * Each field is copied unchanged, isC and isD included.
 */
fun ChatsResponse.toChatModel(): ChatModel =
    ChatModel(
        id = id,
        uid = uid,
        comment = comment,
        profilePhoto = profilePhoto,
        nickname = nickname,
        isC = isC,
        isD = isD,
        currentDate = currentDate
    )
