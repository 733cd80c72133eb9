/*
 * Request body naming a game to launch, with play type, channel type and platform, serialized by
 * Gson under the same keys.
 */
package com.milavo.data.remote.model.cybemex

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, and Gson leaves out null fields by default.
 */
data class GrooveGameLaunchRequest(
    @SerializedName("gameId") val gameId: String? = null,
    @SerializedName("playType") val playType: String? = null,
    @SerializedName("channelType") val channelType: String? = null,
    @SerializedName("platform") val platform: String? = null,
)
