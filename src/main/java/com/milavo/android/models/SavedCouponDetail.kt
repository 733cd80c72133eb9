/*
 * Gson-mapped record of one saved coupon's full detail, including its event list, combination
 * string, earnings, odds, multiplier and column counts, each read from a short JSON key.
 */
package com.milavo.android.models

import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class SavedCouponDetail(
    @JvmField
    @SerializedName("i")
    val id: Int = 0,
    @JvmField
    @SerializedName("b")
    val events: ArrayList<CouponDetailEvent>? = null,
    @JvmField
    @SerializedName("c")
    val combination: String? = null,
    @JvmField
    @SerializedName("d")
    val date: Long = 0L,
    @JvmField
    @SerializedName("e")
    val earnings: Float = 0f,
    @JvmField
    @SerializedName("mpe")
    val maxPossibleEarnings: Float = 0f,
    @JvmField
    @SerializedName("m")
    val multiplier: Int = 0,
    @JvmField
    @SerializedName("mci")
    val misliCouponId: String? = null,
    @JvmField
    @SerializedName("a")
    val amount: Int = 0,
    @JvmField
    @SerializedName("to")
    val totalOdd: Float = 0f,
    @JvmField
    @SerializedName("tc")
    val multiCount: Int = 1,
    @JvmField
    @SerializedName("s")
    val status: String? = null,
    @JvmField
    @SerializedName("n")
    val couponName: String? = null,
    @JvmField
    @SerializedName("cc")
    val totalColumn: Int = 0
) : BaseModel()
