/*
 * Holds a jackpot banner payload read by Gson: stake and jackpot are Floats, nextDrawTime stays a
 * String, both ids are Ints, and all are nullable.
 */
package com.milavo.data.remote.model.keno

import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName

data class IxnozoOneBannerJptResponse(
    @SerializedName("stake") val stake: Float? = null,
    @SerializedName("jackpot") val jackpot: Float? = null,
    @SerializedName("nextDrawTime") val nextDrawTime: String? = null,
    @SerializedName("roomTypeId") val roomTypeId: Int? = null,
    @SerializedName("programId") val programId: Int? = null,
) : BaseModel()
