/*
 * Turns a CybeMexBrasaTra record into display strings. The creation time becomes date text, and
 * the ticket price and net earnings are formatted as currency and inserted into localized
 * templates; a null date or amount falls back to zero.
 */
package com.milavo.presentation.remote.mapper

import app.util2.DateUtils
import app.util2.NumberFormatter

import android.content.Context

import com.milavo.domain.model.cybemex.CybeMexBrasaTraModel
import com.milavo.presentation.R
import com.milavo.presentation.remote.model.cybemex.CybeMexBrasaTraUiModel

fun CybeMexBrasaTraModel.toUiModel(context: Context) = CybeMexBrasaTraUiModel(
    dateText = DateUtils.formatMillis(this.createdDate ?: 0L, "dd.MM.yyyy - HH:mm"),
    gameName = this.gameName,
    gameId = this.gameId,
    ticketPriceText = context.getString(R.string.ticket_price_format,
        NumberFormatter.formatCurrencyFloat(this.amount ?: 0.0f, "").trim()),
    earningAmountText = context.getString(R.string.earning_amount,
        NumberFormatter.formatCurrencyFloat(this.netAmount ?: 0.0f, "AZN")),
)
