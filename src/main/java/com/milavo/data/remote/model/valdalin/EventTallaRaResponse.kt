/*
 * One outcome of an event's market, decoded by Gson, with min and max odds, play and match times
 * as Long, a betting phase and special odds values.
 */
package com.milavo.data.remote.model.valdalin

import com.google.gson.annotations.SerializedName

/**
 * Only playCount and the marketSpecialOddsValue fields are nullable, and no parameter has a
 * default. So Gson gets no no-arg constructor and creates the object without running the
 * constructor.
 */
data class EventTallaRaResponse(

    @SerializedName("eventId")
    val eventId: Int,

    @SerializedName("marketId")
    val marketId: Int,

    @SerializedName("outcomeNo")
    val outcomeNo: Int,

    @SerializedName("maxOdd")
    val maxOdd: Float,

    @SerializedName("minOdd")
    val minOdd: Float,

    @SerializedName("playCount")
    val playCount: Int?,

    @SerializedName("playDate")
    val playDate: Long,

    @SerializedName("bettingPhase")
    val bettingPhase: Int,

    @SerializedName("sportType")
    val sportType: String,

    @SerializedName("matchDate")
    val matchDate: Long,

    @SerializedName("marketType")
    val marketType: Int,


    @SerializedName("marketSubType")
    val marketSubType: Int,

    @SerializedName("marketSpecialOddsValue")
    val marketSpecialOddsValue: String?,

    @SerializedName("marketSpecialOddsValue1")
    val marketSpecialOddsValue1: Float?,

    @SerializedName("marketSpecialOddsValue2")
    val marketSpecialOddsValue2: Float?,

    @SerializedName("marketSpecialOddsValue3")
    val marketSpecialOddsValue3: Float?,

    )
