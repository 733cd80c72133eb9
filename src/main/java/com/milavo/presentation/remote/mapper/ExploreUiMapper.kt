/*
 * Builds explore-screen UI models for most-played events and winner predictions. Both mappers
 * share the same odds formatting, label-drawable lookup and "day.month - hour:minute" date text,
 * and both fall back to empty text when odds or time are missing. Winner predictions also get a
 * bold play-count label, a combined market key and a colour chosen by betting phase.
 */
package com.milavo.presentation.remote.mapper

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import app.util2.DateUtils
import app.util2.NumberFormatter
import com.milavo.domain.model.explore.TheMostPlayedModel
import com.milavo.domain.model.explore.WinnersPredictionModel
import com.milavo.presentation.R
import com.milavo.presentation.remote.model.explore.TheMostPlayedUiModel
import com.milavo.presentation.remote.model.explore.WinnersPredictionUiModel
import com.milavo.android.utils.Utils
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The bold span covers only the digits of the count, e.g. 125 gives "125 Kişi Oynadı" with
 * characters 0 to 3 bold.
 */
private fun getPlayCount(playCount: Int) = SpannableString(
    "$playCount Kişi Oynadı"
).apply {
    setSpan(
        StyleSpan(Typeface.BOLD),
        0,
        playCount.toString().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
}

/**
 * Joins the team names with " - " for the event label, and uses mbc 0 to pick the label drawable
 * when mbc is missing.
 */
fun TheMostPlayedModel.toUiModel(): TheMostPlayedUiModel {
    return TheMostPlayedUiModel(
        eventNameText = "$homeTeam - $awayTeam",
        mbcText = "${this.mbc}",
        oddText = odd?.let { NumberFormatter.formatTwoDecimals(it.toFloat()) }.orEmpty(),
        mbcBgDrawable = Utils.getTypeLabelRes(mbc ?: 0),
        dateText = this.dateTime?.let {
            // The value is treated as epoch milliseconds, so it is converted to a Long first.
            val timestamp = it.toLong()
            // A new 24-hour formatter is created on every call, so calls never share formatter
            // state.
            val sdf = SimpleDateFormat("HH:mm", Locale("TR", "tr"))
            // Date and time are formatted separately and joined as "dd.MM - HH:mm".
            val dateText = "${DateUtils.formatMillis(timestamp, "dd.MM")} - ${sdf.format(timestamp)}"
            return@let dateText
        } ?: "",
        eventId = eventId,
        marketId = marketId,
        outcomeNo = outcomeNo,
        marketType = marketType,
        marketSubType = marketSubType,
        multiSpecialOddsValue = multiSpecialOddsValue,
        mostPlayedOutcome = mostPlayedOutcome,
        sportType = sportType,
        bettingPhase = bettingPhase,
        odd = odd
    )
}

/**
 * The market key joins type and subtype with an underscore, e.g. 1 and 3 give "1_3". A betting
 * phase of 1 selects orange for the market name, and any other phase selects the live colour.
 */
fun WinnersPredictionModel.toUiModel(): WinnersPredictionUiModel {
    return WinnersPredictionUiModel(
        eventNameText = eventName,
        mbcText = mbc.toString(),
        mbcBgDrawable = Utils.getTypeLabelRes(mbc ?: 0),
        oddText = odd?.let { NumberFormatter.formatTwoDecimals(it.toFloat()) } ?: "",
        playCountText = getPlayCount(playCount ?: 0),
        dateText = date?.let {
            // Uses the same millisecond-to-"dd.MM - HH:mm" conversion as the most-played mapper.
            val timestamp = it.toLong()
            val sdf = SimpleDateFormat("HH:mm", Locale("TR", "tr"))
            val dateText = "${DateUtils.formatMillis(timestamp, "dd.MM")} - ${sdf.format(timestamp)}"
            return@let dateText
        } ?: "",
        eventId = eventId,
        marketId = marketId,
        outcomeNo = outcomeNo,
        marketType = marketType,
        marketSubType = marketSubType,
        multiSpecialOddsValue = multiSpecialOddsValue,
        sportType = sportType,
        outcomeName = outcomeName,
        marketKey = "${marketType}_$marketSubType",
        bettingPhase = bettingPhase,
        odd = odd,
        marketNameColor = if (bettingPhase == 1) R.color.orange else R.color.live_color
    )
}
