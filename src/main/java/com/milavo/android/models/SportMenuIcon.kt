/*
 * Holds the normal, selected and coupon icon paths for a sport menu entry.
 */
package com.milavo.android.models

import com.milavo.domain.model.base.BaseModel

data class SportMenuIcon(
    @JvmField
    var iconPath: String? = null,
    var iconSelectedPath: String? = null,
    @JvmField
    var iconCouponPath: String? = null
) : BaseModel()
