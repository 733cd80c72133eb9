/*
 * Pairs a nullable DrawGameType with a nullable count, read by Gson from the gameType and count
 * keys.
 */
package com.milavo.android.network.responses

import com.milavo.core.enums.DrawGameType
import com.google.gson.annotations.SerializedName

data class WagerCodeCountResponse (
    @SerializedName("gameType")
    val gameType: DrawGameType? = null,
    @SerializedName("count")
    val count: Int? = null
)
