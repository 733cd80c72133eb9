/*
 * Holds the token, platform and auth URL of a game launch reply, each left null when its key is
 * missing.
 */
package com.milavo.android.network.responses

import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName

data class QuadSevenGameLaunchResponse(
    @SerializedName("token")
    val token: String? = null,
    @SerializedName("platform")
    val platform: String? = null,
    @SerializedName("authUrl")
    val authUrl: String? = null
) : BaseModel()
