/*
 * Holds one account activity record read from JSON by Gson, with amount, balance, tax, a creation
 * timestamp, currency, bank and approval details, all nullable.
 */
package com.milavo.android.models

import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName

data class MyAccountActivities(
    @field:SerializedName("amount")
    val amount: Float? = null,
    @field:SerializedName("balance")
    val balance: Float? = null,
    @field:SerializedName("createdDate")
    val createdDate: Long? = null,
    @field:SerializedName("currency")
    val currency: String? = null,
    @field:SerializedName("action")
    val type: String? = null,
    @field:SerializedName("bankName")
    val bankName: String? = null,
    @field:SerializedName("type")
    val title: String? = "",
    @field:SerializedName("tax")
    val tax: Float? = null,
    @field:SerializedName("category")
    val category: String? = null,
    @field:SerializedName("waitingForApproval")
    val waitingForApproval: Boolean? = null,
    @field:SerializedName("domain")
    val domain: String? = null
) : BaseModel()
