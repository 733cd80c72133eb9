/*
 * Holds one coupon record that Gson maps from the named JSON keys; each parameter has a default,
 * null for strings and zero for numbers. @JvmField exposes amount, status, winningAmount,
 * wagerDate and cancelDate as plain Java fields without getters.
 */
package com.milavo.android.models

import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName

data class WelbeZoCouponItem(
    @SerializedName("sgCouponId" ) val sgCouponId : String?  = null,
    @SerializedName("drawId"     ) val drawId     : Int     = 0,
    @SerializedName("amount"     ) @JvmField val amount     : Float   = 0.0f,
    @SerializedName("status"     ) @JvmField val status     : String? = null,
    @SerializedName("winningAmount" ) @JvmField val winningAmount: Long = 0L,
    @SerializedName("wagerDate" ) @JvmField val wagerDate: Long = 0L,
    @SerializedName("cancelDate" ) @JvmField val cancelDate: Long = 0L
) : BaseModel()
