/*
 * Holds the settings used to launch a game, with each property mapped to a capitalized JSON key
 * through Gson's SerializedName. The token, merchant, language, game, product, platform and auth
 * URL must be passed in, while the other settings have defaults.
 */
package com.milavo.android.models

import com.google.gson.annotations.SerializedName

/**
 * IsFreeplay is an Int flag that defaults to 0, while ResizeWindow is a Boolean that defaults to
 * true.
 */
data class GameLaunchConfig(
    @SerializedName("Token")            val token: String,
    @SerializedName("MerchantId")       val merchantId: String,
    @SerializedName("Lang")             val lang: String,
    @SerializedName("GameId")           val gameId: String,
    @SerializedName("ProductId")        val productId: String,
    @SerializedName("IsFreeplay")       val isFreeplay: Int = 0,
    @SerializedName("Platform")         val platform: String,

    @SerializedName("IframeContainerId") val iframeContainerId: String = "iframeContainer",
    @SerializedName("IFrameId")         val iframeId: String = "gameIFrame",
    @SerializedName("GameOpenType")     val gameOpenType: String = "iframe",
    @SerializedName("AuthUrl")          val authUrl: String,

    @SerializedName("WindowWidth")      val windowWidth: Int = 1280,
    @SerializedName("ResizeWindow")     val resizeWindow: Boolean = true
)
