/*
 * Holds a member's no-commission withdraw balance, parsed by Gson from keys that match the
 * property names.
 */
package com.milavo.android.network.responses

import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable with a null default, so callers must handle missing data.
 */
data class WithdrawNoCommissionBalanceResponse(
    @SerializedName("memberNo")
    val memberNo: Int? = null,
    @SerializedName("currency")
    val currency: String? = null,
    @SerializedName("balance")
    val balance: Double? = null,
    @SerializedName("status")
    val status: Int? = null,
) : BaseModel()
