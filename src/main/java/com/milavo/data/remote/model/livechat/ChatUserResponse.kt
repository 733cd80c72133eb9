/*
 * Gson model of a chat user, read from one-letter JSON keys.
 */
package com.milavo.data.remote.model.livechat

import app.account.AccountStatus
import app.account.UserRole
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a key missing from the JSON keeps that default: status falls
 * back to AccountStatus.ACTIVE.value and type to UserRole.MEMBER.value.
 */
data class ChatUserResponse(
    @SerializedName("a")
    val approvedLegal: Boolean? = null,
    @SerializedName("c")
    val createdDate: String? = null,
    @SerializedName("e")
    val externalMemberNo: String? = null,
    @SerializedName("n")
    val nickName: String? = null,
    @SerializedName("s")
    var status: String = AccountStatus.ACTIVE.value,
    @SerializedName("t")
    val type: Int = UserRole.MEMBER.value
)
