/*
 * Gson reads each field from the same-named JSON key; only playCount is nullable, and the rest are
 * non-null numbers per event, market and outcome.
 */
package com.milavo.android.models

import com.google.gson.annotations.SerializedName

data class StatResponse(
    @SerializedName("eventId") val eventId: Long,
    @SerializedName("marketId") val marketId: Long,
    @SerializedName("outcomeNo") val outcomeNo: Int,
    @SerializedName("maxOdd") val maxOdd: Double,
    @SerializedName("minOdd") val minOdd: Double,
    @SerializedName("playCount") val playCount: Int?
)
