package com.milavo.android.models.social

import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName

/**
 * Every count is nullable with a null default, so a key missing from the JSON stays null rather
 * than zero.
 */
data class SocialBetStats(
    // Won matches count
    @SerializedName("wbc") val wonMatchCount : Int? = null,
    // Won coupon count
    @SerializedName("wcc") val wonCouponCount : Int? = null,
    // the total bet count
    @SerializedName("tcc") val totalCouponCount  : Int? = null
) : BaseModel()
