/*
 * Carries the token, platform and auth url returned for launching a game. Each one is null when
 * its JSON key is missing.
 */
package com.milavo.data.remote.model.einstant

import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName

data class QuadSevenGameLaunchResponse(
    @SerializedName("token") val token: String? = null,
    @SerializedName("platform") val platform: String? = null,
    @SerializedName("authUrl") val authUrl: String? = null
) : BaseModel()
