/*
 * Holds coupon price, multi-count and tax limits, and each field has a default used when the
 * config omits it.
 */
package com.milavo.android.models

import com.milavo.domain.model.base.BaseModel

data class ConfigCoupon(
    val maxPrice: Int = 2500,
    val minPrice: Int = 1,
    val maxMultiCount: Int = 500,
    val maxLiveMultiCount: Int = 100,
    val taxLimit: Float = 7060F,
    val taxRatio: Float = 20F,
    val cancelWarning: Boolean = false,
): BaseModel()
