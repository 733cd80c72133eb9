/*
 * Gson model of a game launch reply carrying a token, language, platform, authUrl and numeric
 * merchant, game and product ids. Every field is nullable and defaults to null.
 */
package com.milavo.data.remote.model.einstant

import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName

/**
 * gameId is an Int here but a String in GrooveGameLaunchRequest, so passing it from one to the
 * other needs a conversion.
 */
data class BingoGameLaunchResponse(
    @SerializedName("token") val token: String? = null,
    @SerializedName("merchantId") val merchantId: Int? = null,
    @SerializedName("lang") val lang: String? = null,
    @SerializedName("gameId") val gameId: Int? = null,
    @SerializedName("productId") val productId: Int? = null,
    @SerializedName("platform") val platform: String? = null,
    @SerializedName("authUrl") val authUrl: String? = null
) : BaseModel()
