/*
 * Gson maps the withdraw-limit payload's short JSON keys onto readable nullable properties; any
 * key absent from the response reads as null.
 */
package com.milavo.android.network.responses

import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName

/**
 * The limit amounts are Float, while earnings arrives as a String and is not converted here.
 */
data class WithdrawLimitResponse(
    @SerializedName(value = "iwl")
    val instantWithdrawLimit: Float? = null,
    @SerializedName(value = "abwl")
    val amountBlockedForWithdraw: Float? = null,
    @SerializedName(value = "wl")
    val withdrawLimit: Float? = null,
    @SerializedName(value = "iwbt")
    val instantWithdrawBlockerTypes: ArrayList<String>? = null,
    @SerializedName(value = "ia")
    val instantActive: Boolean? = null,
    @SerializedName(value = "e")
    val earnings: String? = null,
) : BaseModel()
