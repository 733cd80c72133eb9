package com.milavo.android.network.responses

import com.google.gson.annotations.SerializedName

/**
 * Number of the user's coupons in one status, one entry of CouponStatus.iddaa.
 */
data class CouponCount(
    @SerializedName("status")
    var status: String = "",
    @SerializedName("count")
    var count: Int? = null
)
