/*
 * Maps one event JSON object through Gson into its id, date, live flag, betting phase, sport type,
 * name, both teams, competition and market.
 */
package com.milavo.android.models

import com.google.gson.annotations.SerializedName

/**
 * Every property except market is declared nullable, so callers must null-check all of the others.
 */
data class EventResponse(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("date")
    val date: Long?,
    @SerializedName("isLive")
    val isLive: Boolean?,
    @SerializedName("bettingPhase")
    val bettingPhase: Int?,
    @SerializedName("sportType")
    val sportType: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("homeTeam")
    val homeTeam: TeamResponse?,
    @SerializedName("awayTeam")
    val awayTeam: TeamResponse?,
    @SerializedName("competition")
    val competition: CompetitionResponse?,
    @SerializedName("market")
    val market: MarketResponse
)
