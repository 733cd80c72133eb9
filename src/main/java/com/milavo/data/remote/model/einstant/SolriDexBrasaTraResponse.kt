/*
 * Maps one game record with stake, net winnings and creation time from same-named JSON keys.
 */
package com.milavo.data.remote.model.einstant

import com.google.gson.annotations.SerializedName

/**
 * Only gameId, netWinnings and createdDate are declared nullable.
 */
data class SolriDexBrasaTraResponse(
    @SerializedName("gameId")
    val gameId: String?,

    @SerializedName("slug")
    val slug: String,

    @SerializedName("name")
    val name: String,

    @SerializedName("stake")
    val stake: Float,

    @SerializedName("netWinnings")
    val netWinnings: Float?,

    @SerializedName("createdDate")
    val createdDate: Long?,
)
