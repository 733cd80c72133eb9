/*
 * Withdrawal to a card given by its number rather than a stored card uid; both fields are
 * required.
 */
package com.milavo.android.network.requests

import com.google.gson.annotations.SerializedName

data class WithDrawUnsavedCardRequest(
    @SerializedName("amount")
    val  amount: Double,
    @SerializedName("pan")
    val  pan: String,
) : ApiParameter()
