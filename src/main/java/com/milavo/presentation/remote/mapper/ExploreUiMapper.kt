package com.milavo.presentation.remote.mapper

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import app.util.orEmpty
import app.util2.DateUtils
import app.util2.NumberFormatter
import com.milavo.domain.model.explore.TheMostPlayedModel
import com.milavo.domain.model.explore.WinnersPredictionModel
import com.milavo.presentation.R
import com.milavo.presentation.remote.model.explore.TheMostPlayedUiModel
import com.milavo.presentation.remote.model.explore.WinnersPredictionUiModel
import com.milavo.presentation.util.Utils
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Bolds only the leading number. For 125 the text is "125 Kişi Oynadı" and characters 0 to 3 are
 * bold, because the span end is the number's digit count.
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

fun TheMostPlayedModel.toUiModel(): TheMostPlayedUiModel {
    return TheMostPlayedUiModel(
        teams = "$homeTeam - $awayTeam",
        mbcValue = "${this.mbc}",
        multipliedOddValue = odd?.let { NumberFormatter.formatTwoDecimals(it.toFloat()) }.orEmpty(),
        mbcBackground = Utils.getMbcBgDrawable(mbc ?: 0),
        date = this.dateTime?.let {
            // The value is epoch milliseconds as a string. A non-numeric value makes toLong throw,
            // and the result looks like "05.03 - 21:45" in the device time zone.
            val timestamp = it.toLong()
            val sdf = SimpleDateFormat("HH:mm", Locale("TR", "tr"))
            val dateText = "${DateUtils.formatter.format(timestamp, "dd.MM")} - ${sdf.format(timestamp)}"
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
 * bettingPhaseColor is orange only for phase 1, and every other phase uses the live color.
 * marketCombined joins the type and subtype, e.g. "1_3".
 */
fun WinnersPredictionModel.toUiModel(): WinnersPredictionUiModel {
    return WinnersPredictionUiModel(
        eventName = eventName,
        mbcValue = mbc.toString(),
        mbcBackground = Utils.getMbcBgDrawable(mbc ?: 0),
        multipliedOddValue = odd?.let { NumberFormatter.formatTwoDecimals(it.toFloat()) } ?: "",
        playCount = getPlayCount(playCount ?: 0),
        date = date?.let {
            // Same millisecond timestamp to "dd.MM - HH:mm" conversion as for the most played
            // items.
            val timestamp = it.toLong()
            val sdf = SimpleDateFormat("HH:mm", Locale("TR", "tr"))
            val dateText = "${DateUtils.formatter.format(timestamp, "dd.MM")} - ${sdf.format(timestamp)}"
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
        marketCombined = "${marketType}_$marketSubType",
        bettingPhase = bettingPhase,
        odd = odd,
        bettingPhaseColor = if (bettingPhase == 1) R.color.orange else R.color.live_color
    )
}
