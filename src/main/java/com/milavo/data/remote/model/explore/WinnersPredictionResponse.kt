/*
 * Holds one prediction entry whose fields map to JSON keys named by their SerializedName
 * annotations. Nearly every constructor parameter is nullable and defaults to null, while
 * marketId, outcomeNo and multiSpecialOddsValue are non-null with defaults of 0, 0 and "0".
 */
package com.milavo.data.remote.model.explore

import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName

data class WinnersPredictionResponse(
    @SerializedName("playCount") val playCount: Int? = null,
    @SerializedName("date") val date: Long? = null,
    @SerializedName("type") val type: Int? = null,
    @SerializedName("sportId") val sportId: Int? = null,
    @SerializedName("eventName") val eventName: String? = null,
    @SerializedName("mbc") val mbc: Int? = null,
    @SerializedName("marketType") val marketType: Int? = null,
    @SerializedName("marketSubType") val marketSubType: Int? = null,
    @SerializedName("outcomeName") val outcomeName: String? = null,
    @SerializedName("odd") val odd: Float? = null,
    @SerializedName("eventId") val eventId: Int? = null,
    @SerializedName("marketId") val marketId: Int = 0,
    @SerializedName("outcomeNo") val outcomeNo: Int = 0,
    @SerializedName("sportType") val sportType: String? = null,
    @SerializedName("bettingPhase") val bettingPhase: Int? = null,
    @SerializedName("multiSpecialOddsValue") val multiSpecialOddsValue: String = "0"
) : BaseModel() {
    /**
     * Joins market type and subtype with an underscore, so type 1 with subtype 3 gives "1_3". A
     * null part prints as the text "null", giving "null_3".
     */
    val marketKey: String get() = "${marketType}_${marketSubType}"
}
