package com.milavo.android.network.responses

import com.milavo.android.models.WelbeZoCouponItem
import com.milavo.domain.model.base.BaseModel

/**
 * The member's pool coupons (spor-toto list); data stays null when the list is missing.
 */
data class WelbeZoCouponsListResponse(
    var data: ArrayList<WelbeZoCouponItem>? = null
) : BaseModel()
