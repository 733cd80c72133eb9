/*
 * Describes one coupon read from JSON whose keys are short codes, each mapped to a readable
 * property through @SerializedName. With @JvmField on every var, Java code reads and writes public
 * fields instead of getters and setters. Because every constructor parameter has a default, Kotlin
 * also emits a no-argument constructor, so Gson can build the object and leave any absent key at
 * its default.
 */
package com.milavo.android.models

import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName

/**
 * Numbers default to zero and flags to false, so a coupon missing "c" reads as campaign = false
 * and one missing "wd" as wagerDate = 0L; only String fields can be null.
 */
data class IddaaCouponItem(
    @JvmField
    @SerializedName("mci")
    var misliCouponId: String? = null,
    @JvmField
    @SerializedName("sgi")
    var sgCouponId: String? = null,
    @JvmField
    @SerializedName("pci")
    var parentCouponId: String? = null,
    @JvmField
    @SerializedName("wd")
    var wagerDate: Long = 0L,
    @JvmField
    @SerializedName("wcd")
    var cancelDate: Long = 0L,
    @JvmField
    @SerializedName("a")
    var amount: Long = 0L,
    @JvmField
    @SerializedName("s")
    var status: String? = null,
    @JvmField
    @SerializedName("bp")
    var bettingPhase: Long = 0L,
    @JvmField
    @SerializedName("isl")
    var isLongTerm: Boolean = false,
    @JvmField
    @SerializedName("ism")
    var isMultiCoupon: Boolean = false,
    @JvmField
    @SerializedName("tc")
    var totalCouponCount: Int = 0,
    @JvmField
    @SerializedName("ds")
    var displayStatus: String? = null,
    @JvmField
    @SerializedName("to")
    var totalOdd: Float = 0.toFloat(),
    @JvmField
    @SerializedName("vt")
    var vt: String? = null,
    @JvmField
    @SerializedName("e")
    var winningAmount: Float = 0.toFloat(),
    @JvmField
    @SerializedName("m")
    var multiplier: Long = 0L,
    @JvmField
    @SerializedName("oc")
    var hasOddChange: Boolean = false,
    @JvmField
    @SerializedName("ogi")
    var oddChangeCouponId: String? = null,
    @JvmField
    @SerializedName("re")
    var reavaluated: Boolean = false,
    @JvmField
    @SerializedName("inf")
    var info: String? = null,
    @JvmField
    @SerializedName("c")
    var campaign: Boolean = false

) : BaseModel()
