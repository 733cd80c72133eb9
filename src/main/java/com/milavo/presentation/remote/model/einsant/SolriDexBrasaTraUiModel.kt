/*
 * Holds one row of formatted texts plus game id and slug, all nullable but passed explicitly.
 */
package com.milavo.presentation.remote.model.einsant

data class SolriDexBrasaTraUiModel(
    val dateText: String?,
    val gameNameText: String?,
    val ticketPriceText: String?,
    val earningAmountText: String?,
    val gameId: String?,
    val slug: String?
)
