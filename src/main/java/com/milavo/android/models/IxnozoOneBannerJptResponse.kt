/*
 * Carries a jackpot banner's stake, jackpot amount, next draw time, room type id and program id,
 * each keyed by its own property name.
 */
package com.milavo.android.models

import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so a missing key leaves it unset; the draw time stays an unparsed
 * String.
 */
data class IxnozoOneBannerJptResponse(
    @SerializedName("stake") val stake: Float? = null,
    @SerializedName("jackpot") val jackpot: Float? = null,
    @SerializedName("nextDrawTime") val nextDrawTime: String? = null,
    @SerializedName("roomTypeId") val roomTypeId: Int? = null,
    @SerializedName("programId") val programId: Int? = null
) : BaseModel()
