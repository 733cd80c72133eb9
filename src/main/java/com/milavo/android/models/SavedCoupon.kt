/*
 * Gson-mapped record of a saved coupon summary; short JSON keys map onto nullable properties, so
 * any field missing from the payload stays null, and it extends BaseModel.
 */
package com.milavo.android.models

import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName

data class SavedCoupon(
    @SerializedName("i")
    var id: Int? = null,
    @SerializedName("s")
    var status: String? = null,
    @SerializedName("n")
    var name: String? = null,
    @SerializedName("a")
    var amount: Int? = null,
    @SerializedName("d")
    var createdDate: Long? = null,
    @SerializedName("to")
    var totalOdd: Float? = null,
    @SerializedName("pui")
    var publicCouponId: String? = null
) : BaseModel()
