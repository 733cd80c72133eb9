/*
 * Describes one most-played outcome: home and away teams, its odd, and event, market and outcome
 * identifiers, all nullable.
 */
package com.milavo.domain.model.content

data class MostPlayedModel(
    val homeTeam: String?,
    val awayTeam: String?,
    val odd: Float?,
    val mbc: Int?,
    val dateTime: Long?,
    val eventId: Int?,
    val marketId: Int?,
    val outcomeNo: Int?,
    val sportType: String?,
    val marketType: Int?,
    val marketSubType: Int?,
    val multiSpecialOddsValue: String?,
    val mostPlayedOutcome: String?
)
