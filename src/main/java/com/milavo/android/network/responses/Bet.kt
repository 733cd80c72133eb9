/*
 * Bet is a Gson model for one bet selection, holding its event, market, outcome, odd, result and
 * banker state. Every field is nullable with a null default, except the special odds value, which
 * defaults to "0". Fields without an annotation are matched by their property name.
 */
package com.milavo.android.network.responses

import com.google.gson.annotations.SerializedName

/**
 * The last field reads either multiSpecialOddsValue or specialOddsValue from the JSON. When
 * neither key is present, the value stays at "0", so callers never see null for it.
 */
data class Bet(

    @SerializedName("eventId")
    val eventId: Int? = null,

    @SerializedName("eventVersion")
    val eventVersion: Long? = null,

    @SerializedName("eventName")
    val eventName: String? = null,

    val homeParticipantId: Long? = null,

    val awayParticipantId: Long? = null,

    @SerializedName("marketId")
    val marketId: Long? = null,

    @SerializedName("marketVersion")
    val marketVersion: Long? = null,

    @SerializedName("marketName")
    val marketName: String? = null,

    @SerializedName("marketType")
    val marketType: Int? = null,

    @SerializedName("marketSubType")
    val marketSubType: Int? = null,

    @SerializedName("outcomeNo")
    val outcomeNo: Int? = null,

    @SerializedName("outcomeName")
    val outcomeName: String? = null,

    val odd: Double? = null,

    val bettingPhase: String? = null,

    val isLongTerm: Boolean? = null,

    val date: Long? = null,

    @SerializedName("mbc")
    val mbc: Int? = null,

    @SerializedName("sportType")
    val sportType: String? = null,

    val result: String? = null,

    val banker: Boolean? = null,

    @SerializedName(value = "multiSpecialOddsValue", alternate = ["specialOddsValue"])
    val multiSpecialOddsValue: String = "0"
)
