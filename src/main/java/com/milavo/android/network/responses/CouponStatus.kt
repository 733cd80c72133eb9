/*
 * Holds coupon count data parsed from JSON by Gson.
 */
package com.milavo.android.network.responses

import com.google.gson.annotations.SerializedName

/**
 * Both fields are nullable and default to null when unset.
 */
data class CouponStatus(
    @SerializedName("iddaa")
    var iddaa: List<CouponCount>? = null,
    @SerializedName("belraBex")
    var belraBex: Int? = null
)
