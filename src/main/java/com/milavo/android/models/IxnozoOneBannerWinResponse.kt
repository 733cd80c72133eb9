/*
 * Gson target for a banner's win summary: a type code, the total payment and a count of unique
 * winners, each nullable and null by default.
 */
package com.milavo.android.models

import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName

data class IxnozoOneBannerWinResponse(
    @SerializedName("type") val type: Int? = null,
    @SerializedName("totalPayment") val totalPayment: Float? = null,
    @SerializedName("uniqueWinners") val uniqueWinners: Int? = null
) : BaseModel()
