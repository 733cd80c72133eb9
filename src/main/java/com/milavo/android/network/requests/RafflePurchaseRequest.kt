/*
 * Draw id and count for a purchase; does not extend ApiParameter.
 */
package com.milavo.android.network.requests

import com.google.gson.annotations.SerializedName

data class RafflePurchaseRequest(
    @SerializedName("drawId")
    val drawId : Int? = null,
    @SerializedName("count")
    val count : Int? = null
)
