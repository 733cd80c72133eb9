/*
 * Gson model of one chat entry with its author's uid, nickname and profile photo, read from short
 * JSON keys.
 */
package com.milavo.data.remote.model.livechat

import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName

/**
 * The keys map as follows: c to comment, pp to profilePhoto, nckn to nickname and cd to
 * currentDate. Every field stays null when its key is missing.
 */
data class ChatsResponse(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("uid")
    val uid: String? = null,
    @SerializedName("c")
    val comment: String? = null,
    @SerializedName("pp")
    val profilePhoto: String? = null,
    @SerializedName("nckn")
    val nickname: String? = null,
    @SerializedName("isC")
    val isC: Boolean? = null,
    @SerializedName("isD")
    val isD: Boolean? = null,
    @SerializedName("cd")
    val currentDate: Long? = null
) : BaseModel()
