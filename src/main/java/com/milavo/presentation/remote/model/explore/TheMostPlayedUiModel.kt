/*
 * Bundles one most-played entry: texts for display alongside event, market and outcome identifiers
 * and a numeric odd; every field is nullable.
 */
package com.milavo.presentation.remote.model.explore

data class TheMostPlayedUiModel(
    val eventNameText: String?,
    val mbcText: String?,
    val oddText: String?,
    val mbcBgDrawable: Int?,
    val dateText: String?,
    val eventId: Int?,
    val marketId: Int?,
    val outcomeNo: Int?,
    val marketType: Int?,
    val marketSubType: Int?,
    val multiSpecialOddsValue: String?,
    val mostPlayedOutcome: String?,
    val sportType: String?,
    val bettingPhase: Int?,
    val odd: Float?
)
