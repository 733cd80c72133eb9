/*
 * Gson-mapped link from a subgroup to a config market by id, with a special odd value.
 */
package com.milavo.android.models

import com.google.gson.annotations.SerializedName

data class ConfigSubGroupMarket(
    @SerializedName("i")
    var id: Int,
    @SerializedName("m")
    var configMarketId: Int,
    @SerializedName("s")
    var specialOddValue:Float
)
