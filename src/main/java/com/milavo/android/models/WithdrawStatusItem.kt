/*
 * Gson-mapped record holding an id, member number, status, type, amount and a date carried as a
 * Double; every field is nullable and defaults to null.
 */
package com.milavo.android.models

import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName

data class WithdrawStatusItem(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("memberNo") val memberNo: Int? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("amount") val amount: Double? = null,
    @SerializedName("date") val date: Double? = null,
) : BaseModel()
