/*
 * Maps a raffle draw's detail JSON onto fields named by their @SerializedName keys.
 */
package com.milavo.android.network.responses

import com.google.gson.annotations.SerializedName

/**
 * Lacking a no-argument constructor, Gson allocates this without running defaults, so a missing
 * id, name or description is left null or zero.
 */
data class RaffleDrawDetailResponse(
    @SerializedName("id")
    var id: Int,

    @SerializedName("name")
    var name: String,

    @SerializedName("description")
    var description: String,

    @SerializedName("image")
    var image: String? = null,

    @SerializedName("drawDate")
    var drawDate: Long? = null,

    @SerializedName("winningTickets")
    var winningTickets: List<String>? = null
)
