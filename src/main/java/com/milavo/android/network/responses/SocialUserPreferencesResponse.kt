/*
 * Maps a user's social profile and notification settings from short JSON keys through Gson. Each
 * flag is nullable, so it stays null when its key is missing or null.
 */
package com.milavo.android.network.responses

import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName

data class SocialUserPreferencesResponse(
    @SerializedName("po")
    val profileOpen: Boolean? = null,

    @SerializedName("sc")
    val showCouponsToEveryone: Boolean? = null,

    @SerializedName("cca")
    val couponCommentAllowed: Boolean? = null,

    @SerializedName("sn")
    val showNickname: Boolean? = null,

    @SerializedName("scl")
    val notification: Boolean? = null
) : BaseModel()
