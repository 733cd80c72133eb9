/*
 * Groups five nullable string fields; even price and amount stay strings.
 */
package com.milavo.presentation.remote.model.cybemex

data class CybeMexBrasaTraUiModel(
    val dateText: String?,
    val gameName: String?,
    val gameId: String?,
    val ticketPriceText: String?,
    val earningAmountText: String?
)
