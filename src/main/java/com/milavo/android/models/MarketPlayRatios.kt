/*
 * Maps a compact JSON record of event, market and outcome number to its ratio, with zero for
 * absent keys.
 */
package com.milavo.android.models

import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName

data class MarketPlayRatios(
    @JvmField
    @SerializedName("ei")
    var eventId: Int = 0,
    @JvmField
    @SerializedName("mi")
    var marketId: Int = 0,
    @JvmField
    @SerializedName("on")
    var outcomeNo: Int = 0,
    @JvmField
    @SerializedName("r")
    var ratio: Float = 0f,
) : BaseModel()
