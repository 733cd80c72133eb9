/*
 * Holds one top-winner entry as display values, and every field has a default, so a blank instance
 * can stand in when no entry exists.
 */
package com.milavo.presentation.remote.model.einsant

import android.text.Spanned

data class SocketTopWinnerUiModel(
    val maskedNameAndSurname: String? = null,
    val gameName: String? = null,
    val imageUrl: String = "",
    val gameId: String? = null,
    val producer: String? = null,
    val prizeText: String? = null,
    val netWinningAmount: Double? = null,
    val userNameText: Spanned? = null,
    val slug: String? = null
) {
    companion object {
        /**
         * Each call builds a new instance, and since this is a data class all such instances
         * compare equal.
         */
        fun empty(): SocketTopWinnerUiModel = SocketTopWinnerUiModel()
    }
}
