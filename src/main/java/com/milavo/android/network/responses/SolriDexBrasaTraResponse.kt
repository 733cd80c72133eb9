/*
 * Holds one game entry that Gson parses from JSON; gameId, netWinnings and createdDate are
 * nullable so those keys may be absent.
 */
package com.milavo.android.network.responses

import com.google.gson.annotations.SerializedName

data class SolriDexBrasaTraResponse(
    @SerializedName("gameId")
    val gameId : String?,
    @SerializedName("slug")
    val slug : String,
    @SerializedName("name")
    val name : String,
    @SerializedName("stake")
    val stake : Float,
    @SerializedName("netWinnings")
    val netWinnings : Float?,
    @SerializedName("createdDate")
    val createdDate: Long?
)
