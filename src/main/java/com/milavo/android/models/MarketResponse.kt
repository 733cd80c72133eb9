/*
 * Holds one market as Gson reads it from JSON, each property bound to its JSON key by
 * @SerializedName; every field except outcome is nullable.
 */
package com.milavo.android.models

import com.google.gson.annotations.SerializedName

/**
 * The outcome property holds a single OutcomeResponse rather than a list.
 */
data class MarketResponse(
    @SerializedName("id") val id: Int?,
    @SerializedName("name") val name: String?,
    @SerializedName("type") val type: Int?,
    @SerializedName("subType") val subType: Int?,
    @SerializedName("minCombinationCount") val minCombinationCount: Int?,
    @SerializedName("specialOddsValue") val specialOddsValue: String?,
    @SerializedName("multiSpecialOddsValue") val multiSpecialOddsValue: String?,
    @SerializedName("status") val status: String?,
    @SerializedName("outcome") val outcome: OutcomeResponse,
)
