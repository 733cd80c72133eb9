/*
 * Holds one author's coupon as parsed by Gson: identifiers, the author, turnover and play counts,
 * dates stored as Long values, stake, odds, possible earnings, status and the list of bets.
 */
package com.milavo.android.network.responses

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable with a null default except bets, which has no default and must be
 * passed whenever this class is built directly in Kotlin.
 */
data class MisliAuthorsCouponResponse(
    val id : String ?= null,
    val misliCouponId : String ?= null,
    val author: Author ?= null,
    @SerializedName("totalTurnover") val totalTurnover : Long ?= null,
    @SerializedName("totalPlayedCount") val totalPlayedCount : Int ?= null,
    val wagerDate : Long ?= null,
    @SerializedName("couponStartDate") val couponStartDate : Long ?= null,
    val multiplier : Long ?= null,
    val amount : Double ?= null,
    @SerializedName("totalOdd") val totalOdd : Double ?= null,
    val combinations : String ?= null,
    @SerializedName("possibleEarnings") val possibleEarnings : Double ?= null,
    val status : String ?= null,
    val totalCouponCount : Long ?= null,
    val type : String ?= null,
    val bets : List<Bet>,
    val createdDate : Long ?= null,
    val lastModifiedDate : Long ?= null,
    @SerializedName("preparedCouponId") val preparedCouponId : String ?= null,
)
