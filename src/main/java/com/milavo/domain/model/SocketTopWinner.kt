/*
 * Holds one top-winner entry that Gson reads from short keys, plus getters that derive non-null
 * display text.
 */
package com.milavo.domain.model

import com.google.gson.annotations.SerializedName

data class SocketTopWinner(
    var uuid: String? = null,
    @SerializedName("m")
    val maskedNameAndSurname: String? = null,
    @SerializedName("n")
    val netWinningAmount: Double? = null,
    @SerializedName("g")
    val gameId: String? = null,
    @SerializedName("p")
    val producer: String? = null,
    @SerializedName("u")
    val url: String? = null,
    @SerializedName("gn")
    val gameName: String? = null,
    @SerializedName("s")
    val slug: String? = null
) {
    /**
     * Returns url, or an empty string when url is null.
     */
    val imageUrl: String
        get() = url ?: ""
    /**
     * A null maskedNameAndSurname appears here as the text null.
     */
    val winnerName: String
        get() = "Qalib $maskedNameAndSurname indicə"
}
