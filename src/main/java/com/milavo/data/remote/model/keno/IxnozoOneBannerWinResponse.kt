/*
 * Holds a winnings summary payload read by Gson, whose three fields are nullable and default to
 * null when absent.
 */
package com.milavo.data.remote.model.keno

import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName

data class IxnozoOneBannerWinResponse(
    @SerializedName("type") val type: Int? = null,
    @SerializedName("totalPayment") val totalPayment: Float? = null,
    @SerializedName("uniqueWinners") val uniqueWinners: Int? = null,
) : BaseModel()
