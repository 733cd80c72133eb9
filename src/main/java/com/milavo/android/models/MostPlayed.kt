/*
 * Gson-mapped record of one most-played outcome, with its event, market, odd and outcome
 * identifiers.
 */
package com.milavo.android.models

import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so Kotlin also generates a no-argument constructor. All fields
 * default to null except outcomeNo and specialOddValue, which default to zero. A zero in either
 * can therefore mean the value was zero or that it was never set.
 */
data class MostPlayed(

    @SerializedName("dateTime") val dateTime: Long? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("sportType") val sportType: String? = null,
    @SerializedName("homeTeam") val homeTeam: String? = null,
    @SerializedName("awayTeam") val awayTeam: String? = null,
    @SerializedName("marketType") val marketType: Int? = null,
    @SerializedName("bri") val bri: Int? = null,
    @SerializedName("marketSubType") val marketSubType: Int? = null,
    @SerializedName("mostPlayedOutcome") val mostPlayedOutcome: String? = null,
    @SerializedName("odd") val odd: Float? = null,
    @SerializedName("mbc") val mbc: Int? = null,
    @SerializedName("eventId") val eventId: Int? = null,
    @SerializedName("marketId") val marketId: Int? = null,
    @SerializedName("outcomeNo") val outcomeNo: Int = 0,
    @SerializedName("specialOddValue") val specialOddValue: Float = 0F
)
