/*
 * Holds one most-played betting entry that Gson fills from JSON. Each property reads the key named
 * in its SerializedName annotation. The entry links match details (sport, teams and time) to the
 * market and outcome ids and odds used to place the selection.
 */
package com.milavo.android.models

import com.google.gson.annotations.SerializedName

/**
 * Every property except outcomeNo and specialOddValue is nullable, so callers must handle missing
 * values. Those two default to 0 and 0F instead.
 */
data class TheMostPlayed(
    @SerializedName("percentage")
    val percentage: String? = null,
    @SerializedName("dateTime")
    val dateTime: Long? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("sportType")
    val sportType: String? = null,
    @SerializedName("homeTeam")
    val homeTeam: String? = null,
    @SerializedName("awayTeam")
    val awayTeam: String? = null,
    @SerializedName("marketType")
    val marketType: Int? = null,
    @SerializedName("marketSubType")
    val marketSubType: Int? = null,
    @SerializedName("mostPlayedOutcome")
    val mostPlayedOutcome: String? = null,
    @SerializedName("odd")
    val odd: Float? = null,
    @SerializedName("mbc")
    val mbc: Int? = null,
    @SerializedName("eventId")
    val eventId: Int? = null,
    @SerializedName("marketId")
    val marketId: Int? = null,
    @SerializedName("outcomeNo")
    val outcomeNo: Int = 0,
    @SerializedName("bettingPhase")
    val bettingPhase: Int? = null,
    @SerializedName("specialOddValue")
    val specialOddValue: Float = 0F,
)
