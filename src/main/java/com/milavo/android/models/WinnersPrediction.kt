/*
 * Carries one winners prediction record that Gson reads from or writes to JSON, with each property
 * tied to its JSON key by a field-level SerializedName annotation. Most values are nullable and
 * default to null. marketId, outcomeNo and specialOddValue default to zero instead.
 */
package com.milavo.android.models

import com.google.gson.annotations.SerializedName

data class WinnersPrediction(
    @field:SerializedName("playCount")
    val playCount: Int? = null,
    @field:SerializedName("date")
    val date: Long? = null,
    @field:SerializedName("type")
    val type: Int? = null,
    @field:SerializedName("sportId")
    val sportId: Int? = null,
    @field:SerializedName("eventName")
    val eventName: String? = null,
    @field:SerializedName("mbc")
    val mbc: Int? = null,
    @field:SerializedName("marketType")
    val marketType: Int? = null,
    @field:SerializedName("marketSubType")
    val marketSubType: Int? = null,
    @field:SerializedName("outcomeName")
    val outcomeName: String? = null,
    @field:SerializedName("odd")
    val odd: Float? = null,
    @field:SerializedName("eventId")
    val eventId: Int? = null,
    @field:SerializedName("marketId")
    val marketId: Int = 0,
    @field:SerializedName("outcomeNo")
    val outcomeNo: Int = 0,
    @field:SerializedName("sportType")
    val sportType: String? = null,
    @field:SerializedName("bettingPhase")
    val bettingPhase: Int? = null,
    @field:SerializedName("specialOddsValue")
    val specialOddValue: Float = 0f,
) {
    /**
     * Built on every read and has no backing field, so Gson never serializes it. A null part
     * prints as "null": for example, marketType 2 with no subtype gives "2_null".
     */
    val marketKey: String
        get() = "${marketType}_$marketSubType"
}
