/*
 * Describes a card deposit naming the card uid, a description and an amount; Gson keys come from
 * the annotations, and equals, hashCode and toString cover all three fields.
 */
package com.milavo.android.network.requests

import com.google.gson.annotations.SerializedName

class DepositCardRequest(
    @SerializedName("cardUid")
    val cardUid: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("loadAmount")
    val loadAmount: Double? = null
) : ApiParameter() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DepositCardRequest) return false

        if (cardUid != other.cardUid) return false
        if (description != other.description) return false
        if (loadAmount != other.loadAmount) return false

        return true
    }

    override fun hashCode(): Int {
        var result = cardUid?.hashCode() ?: 0
        result = 31 * result + (description?.hashCode() ?: 0)
        // Each step multiplies the running value by 31 before adding the next field's hash, so by
        // the end cardUid's hash has been scaled by 31 * 31 = 961.
        result = 31 * result + (loadAmount?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DepositCardRequest(cardUid=$cardUid, description=$description, loadAmount=$loadAmount)"
    }
}
