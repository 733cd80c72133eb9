/*
 * Response model for cancelling coupons. It reports how many succeeded and how many failed, with
 * the error details. Each field may be null, so callers must handle a missing count or list.
 */
package com.milavo.android.network.responses

import com.milavo.domain.model.ServiceErrorModel
import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class CancelCouponResponse(
    @SerializedName("successCount")
    val successCount: Int? = null,

    @SerializedName("errorCount")
    val errorCount: Int? = null,

    @SerializedName("errors")
    val errors: ArrayList<ServiceErrorModel>? = null
): BaseModel()
