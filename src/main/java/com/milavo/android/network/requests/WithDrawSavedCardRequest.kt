/*
 * Withdrawal request against a stored card: all four fields are required, and Gson writes each one
 * under a JSON key equal to its property name.
 */
package com.milavo.android.network.requests

import com.google.gson.annotations.SerializedName

data class WithDrawSavedCardRequest(
    @SerializedName("forceApprovalControl")
    val  forceApprovalControl: Boolean,
    @SerializedName("cardUid")
    val  cardUid: String,
    @SerializedName("amount")
    val  amount: Double,
    @SerializedName("bankCode")
    val  bankCode: String
) : ApiParameter()
