/*
 * Holds a pending coupon's figures as Gson parses them from short JSON keys; any field the JSON
 * leaves out stays null.
 */
package com.milavo.android.models

import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName

data class PendingCouponItem(
        @SerializedName("a") val amount: Float? = null,
        @SerializedName("tc") val totalCount : Int? = null,
        @SerializedName("pc") val pendingCount : Int? = null,
        @SerializedName("d") val date : Long = 0,
        @SerializedName("bp") val bettingPhase :Int? = null,
        @SerializedName("to") val totalOdd : Float? = null,
        @SerializedName("vt") val couponType: String? = null,
        @SerializedName("pwa") val possibleEarnings : Float? = null,
) : BaseModel()
