/*
 * Pairs a coupon's couponId with its publicId, both nullable strings mapped by Gson.
 */
package com.milavo.android.models

import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName

data class CouponSocialInfo(
    @SerializedName("couponId") @JvmField val couponId:String? = null,
    @SerializedName("publicId") @JvmField val publicId:String? = null,

):BaseModel()
