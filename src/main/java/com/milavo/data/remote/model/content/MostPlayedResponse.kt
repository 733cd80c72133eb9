/*
 * Holds one most-played entry as Gson reads it from JSON, with each property filled from the key
 * named in its @SerializedName.
 */
package com.milavo.data.remote.model.content

import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so a no-argument constructor exists and a key missing from the
 * JSON keeps its default: null for most properties, 0 for outcomeNo and the string "0" for
 * multiSpecialOddsValue.
 */
data class MostPlayedResponse(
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
    @SerializedName("multiSpecialOddsValue") val multiSpecialOddsValue: String = "0",
) : BaseModel()
