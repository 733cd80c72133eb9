/*
 * Holds one entry with an event name, odd, play count, date, and event, market and outcome
 * identifiers; every field is nullable.
 */
package com.milavo.domain.model.explore

/**
 * Two instances with the same field values compare equal, since data classes derive equals and
 * hashCode from these properties.
 */
data class WinnersPredictionModel(
    val eventName: String?,
    val mbc: Int?,
    val odd: Float?,
    val playCount: Int?,
    val date: Long?,
    val eventId: Int?,
    val marketId: Int?,
    val outcomeNo: Int?,
    val marketType: Int?,
    val marketSubType: Int?,
    val multiSpecialOddsValue: String?,
    val outcomeName: String?,
    val bettingPhase: Int?,
    val sportType: String?
)
