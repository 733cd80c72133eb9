/*
 * Immutable match record in which every property has a default, so it can be built with no
 * arguments; teams, round, venue, stage, tournament and score are nullable nested objects.
 */
package com.milavo.domain.model

/**
 * Generated equals and copy cover all properties, nested ones through their own equals.
 */
data class LiveScoreMatch(
    val id: Int = 0,
    val sgID: Int = 0,
    val broadageId: Int = 0,
    val date: Long = 0L,
    val info: String? = null,
    val betRadarId: Int = 0,
    val tv: String? = null,
    val htflag: String? = null,
    val atflag: String? = null,
    val homeTeam: LiveScoreTeam? = null,
    val awayTeam: LiveScoreTeam? = null,
    val round: LiveScoreRound? = null,
    val venue: LiveScoreVenue? = null,
    val stage: LiveScoreStage? = null,
    val tournament: LiveScoreTournament? = null,
    val sportType: String = "",
    val referee: String? = null,
    val weather: String? = null,
    val vendor: String? = null,
    val isInVeldeRio: Boolean = false,
    val hasStream: Boolean = false,
    val score: LiveScoreScore? = null
)
