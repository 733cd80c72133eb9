/*
 * Carries netAmount and commission as nullable doubles read by Gson from keys of the same names.
 */
package com.milavo.android.network.responses

import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName

data class WithdrawInformationResponse (
    @SerializedName("netAmount")
    val netAmount: Double? = null,
    @SerializedName("commission")
    val commission: Double? = null
) : BaseModel()
