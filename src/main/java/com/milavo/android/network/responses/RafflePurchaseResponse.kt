/*
 * Wraps the purchase result, which arrives nested under a "body" key.
 */
package com.milavo.android.network.responses

import com.google.gson.annotations.SerializedName

data class RafflePurchaseResponse(
    @SerializedName("body")
    var body: RafflePurchaseBody
)
