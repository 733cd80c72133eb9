/*
 * Holds one top-winner entry parsed by Gson from a socket message, plus display helpers.
 */
package com.milavo.android.models.socket

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Each field maps to a one- or two-letter JSON key and defaults to null, so absent keys stay null.
 */
data class SocketTopWinner(
    @Expose
    @SerializedName("m")
    var maskedNameAndSurname: String? = null,

    @Expose
    @SerializedName("n")
    var netWinningAmount: Double? = null,

    @Expose
    @SerializedName("g")
    var gameId: String? = null,

    @Expose @SerializedName("p") var producer: String? = null, @Expose @SerializedName("u") var url: String? = null,
    @Expose @SerializedName("gn") var gameName: String? = null, @Expose @SerializedName("s") var slug: String? = null
) {

    /**
     * If url is null, Kotlin's toString gives the text "null".
     */
    fun getImageUrl(): String {
        return url.toString()

    }

    /**
     * A null maskedNameAndSurname appears in the text as "null".
     */
    fun getWinnerName(): String {
        return "Qalib ${maskedNameAndSurname} indicə"
    }
}
