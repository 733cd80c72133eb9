/*
 * Holds a market type and subtype, both defaulting to 0, and joins them into a key such as "4_34".
 */
package com.milavo.android.models

import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName

data class MarketType(
    @SerializedName("type") var type: Int = 0,
    @SerializedName("subType") var subType: Int = 0
) : BaseModel() {

    val key: String
        get() = "${type}_${subType}"
}
