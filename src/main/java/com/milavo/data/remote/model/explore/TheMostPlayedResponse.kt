/*
 * Holds one most-played betting entry parsed by Gson: the sport, home and away teams, market type
 * and subtype, most-played outcome with its odd and percentage string, plus ids for event, market
 * and outcome and a betting phase.
 */
package com.milavo.data.remote.model.explore

import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so missing keys keep null, or 0 for outcomeNo and "0" for
 * multiSpecialOddsValue, the only two non-null fields.
 */
data class TheMostPlayedResponse(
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

    @SerializedName("multiSpecialOddsValue")
    val multiSpecialOddsValue: String = "0",
) : BaseModel()
