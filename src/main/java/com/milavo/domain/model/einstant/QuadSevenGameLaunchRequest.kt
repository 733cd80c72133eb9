/*
 * Carries the data sent to launch a game, serialized by Gson under keys identical to the property
 * names.
 */
package com.milavo.domain.model.einstant

import com.google.gson.annotations.SerializedName

/**
 * Callers must supply gameId and playType; sessionId defaults to null, platform to MOBILE and
 * channelType to ANDROID.
 */
data class QuadSevenGameLaunchRequest(
    @SerializedName("gameId")
    val gameId: Int,

    @SerializedName("playType")
    val playType: String,

    @SerializedName("sessionId")
    val sessionId: String? = null,

    @SerializedName("platform")
    val platform: String = "MOBILE",

    @SerializedName("channelType")
    val channelType: String = "ANDROID"
)
