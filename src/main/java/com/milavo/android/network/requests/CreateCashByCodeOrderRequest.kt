/*
 * Holds the amount and approval flag for a cash-by-code order, serialized by Gson under the
 * @SerializedName keys, with value equality over both.
 */
package com.milavo.android.network.requests

import com.google.gson.annotations.SerializedName

class CreateCashByCodeOrderRequest(
    @SerializedName("forceApprovalControl")
    val forceApprovalControl: Boolean? = null,
    @SerializedName("amount")
    val amount: Double? = null
) : ApiParameter() {
    /**
     * amount is a nullable Double, so null means no amount at all rather than 0.0, and the two
     * don't compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CreateCashByCodeOrderRequest) return false

        if (forceApprovalControl != other.forceApprovalControl) return false
        if (amount != other.amount) return false

        return true
    }

    /**
     * Example: forceApprovalControl false and amount null give 31 × 1237 = 38347.
     */
    override fun hashCode(): Int {
        var result = forceApprovalControl?.hashCode() ?: 0
        result = 31 * result + (amount?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CreateCashByCodeOrderRequest(forceApprovalControl=$forceApprovalControl, amount=$amount)"
    }
}
