/*
 * Immutable UI holder for one most-played selection, pairing display texts with event, market,
 * outcome and odd values.
 */
package com.milavo.presentation.remote.model.content

/**
 * Only outcomeNo and multiSpecialOddsValue are non-null; every other field may be null.
 */
data class MostPlayedUiModel(
    val homeTeamText: String?,
    val awayTeamText: String?,
    val oddText: String?,
    val mbcText: String?,
    val mbcBackground: Int?,
    val dateText: String?,
    val eventId: Int?,
    val marketId: Int?,
    val outcomeNo: Int,
    val odd: Float?,
    val sportType: String?,
    val marketType: Int?,
    val marketSubType: Int?,
    val multiSpecialOddsValue: String,
    val mostPlayedOutcome: String?
)
