/*
 * Bundles one winners-prediction entry: display texts, a styled play count, and event, market and
 * outcome identifiers with a numeric odd.
 */
package com.milavo.presentation.remote.model.explore

import android.text.SpannableString

data class WinnersPredictionUiModel(
    val eventNameText: String?,
    val mbcText: String?,
    val mbcBgDrawable: Int?,
    val oddText: String?,
    val playCountText: SpannableString?,
    val dateText: String?,
    val eventId: Int?,
    val marketId: Int?,
    val outcomeNo: Int?,
    val marketType: Int?,
    val marketSubType: Int?,
    val multiSpecialOddsValue: String?,
    val sportType: String?,
    val marketNameColor: Int,
    val outcomeName: String?,
    val marketKey: String?,
    val bettingPhase: Int?,
    val odd: Float?
)
