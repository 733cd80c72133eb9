/*
 * Wraps pending coupon items in a nullable list, null when not supplied.
 */
package com.milavo.android.network.responses

import com.milavo.android.models.PendingCouponItem
import com.milavo.domain.model.base.BaseModel

data class PendingResponse(val data: ArrayList<PendingCouponItem>? = null): BaseModel()
