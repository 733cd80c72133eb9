/*
 * Holds a raffle purchase's status with the purchased and requested ticket counts from the reply
 * body.
 */
package com.milavo.android.network.responses

import com.google.gson.annotations.SerializedName

data class RafflePurchaseBody(
    @SerializedName("status")
    var status: String,

    @SerializedName("purchasedTicketCount")
    var purchasedTicketCount: Int,

    @SerializedName("requestedTicketCount")
    var requestedTicketCount: Int
)
