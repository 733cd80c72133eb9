/*
 * Request body for a highlight call, written as JSON by Gson. All five values are required
 * non-null strings, and each carries Expose, so a Gson set to require that annotation still
 * includes them.
 */
package com.milavo.android.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ZenneRexHighlightRequest(
    @field:SerializedName("productId")
    @field:Expose
    val productId: String,
    @field:SerializedName("sessionId")
    @field:Expose
    val sessionId: String,
    @field:SerializedName("playType")
    @field:Expose
    val playType: String,
    @field:SerializedName("platform")
    @field:Expose
    val platform: String,
    @field:SerializedName("channelType")
    @field:Expose
    val channelType: String,
)
