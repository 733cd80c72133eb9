/*
 * Carries the outcome of a withdraw request: result, approval type, message, amount, date and rrn,
 * all as Gson-parsed nullable fields.
 */
package com.milavo.android.network.responses

import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName

/**
 * The date stays a raw String and is not parsed into a date type here.
 */
data class WithdrawResponse(
    @SerializedName("withdrawResult")
    val withdrawResult: String? = null,
    @SerializedName("withdrawApprovalType")
    val withdrawApprovalType: String? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("amount")
    val amount: Float? = null,
    @SerializedName("date")
    val date: String? = null,
    @SerializedName("rrn")
    val rrn: String? = null,
) : BaseModel()
