/*
 * Holds a nullable, reassignable list of IddaaCouponItem entries, null until set.
 */
package com.milavo.android.network.responses

import com.milavo.android.models.IddaaCouponItem
import com.milavo.domain.model.base.BaseModel

data class IddaaCouponsListResponse(
    var data: ArrayList<IddaaCouponItem>? = null
) : BaseModel()
