/*
 * Holds one entry with team names, an odd, a timestamp, and event, market and outcome identifiers;
 * every field is nullable.
 */
package com.milavo.domain.model.explore

/**
 * Being a data class, equality and copy use all fourteen fields.
 */
data class TheMostPlayedModel(
    val homeTeam: String?,
    val awayTeam: String?,
    val mbc: Int?,
    val odd: Float?,
    val dateTime: Long?,
    val eventId: Int?,
    val marketId: Int?,
    val outcomeNo: Int?,
    val marketType: Int?,
    val marketSubType: Int?,
    val multiSpecialOddsValue: String?,
    val mostPlayedOutcome: String?,
    val sportType: String?,
    val bettingPhase: Int?
)
