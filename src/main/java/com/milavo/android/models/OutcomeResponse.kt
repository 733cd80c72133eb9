/*
 * Read-only Gson model for an outcome's number, name, odd and retailer odd, each of which may be
 * null.
 */
package com.milavo.android.models

import com.google.gson.annotations.SerializedName

data class OutcomeResponse(
    @SerializedName("no") val no: Int?,
    @SerializedName("name") val name: String?,
    @SerializedName("odd") val odd: Double?,
    @SerializedName("retailerOdd") val retailerOdd: Double?
)
