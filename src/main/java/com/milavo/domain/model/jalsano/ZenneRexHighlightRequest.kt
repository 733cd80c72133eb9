/*
 * Request of five required strings for a highlight call; Gson writes each under its SerializedName
 * key.
 */
package com.milavo.domain.model.jalsano

import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field carries Expose, so a Gson that skips unexposed fields still writes all five.
 */
data class ZenneRexHighlightRequest(
    @Expose
    @SerializedName("productId")
    val productId: String,
    @Expose
    @SerializedName("sessionId")
    val sessionId: String,
    @Expose
    @SerializedName("playType")
    val playType: String,
    @Expose
    @SerializedName("platform")
    val platform: String,
    @Expose
    @SerializedName("channelType")
    val channelType: String,
) : BaseModel()
