/*
 * Describes a deposit with an optional description and amount, whose Gson keys are set by the
 * annotations, and compares, hashes and prints both fields.
 */
package com.milavo.android.network.requests

import com.google.gson.annotations.SerializedName

class DepositBirBankRequest(
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("loadAmount")
    val loadAmount: Double? = null
) : ApiParameter() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DepositBirBankRequest) return false

        if (description != other.description) return false
        if (loadAmount != other.loadAmount) return false

        return true
    }

    override fun hashCode(): Int {
        var result = description?.hashCode() ?: 0
        // A null field adds 0, so a request with both fields null hashes to 0.
        result = 31 * result + (loadAmount?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DepositBirBankRequest(description=$description, loadAmount=$loadAmount)"
    }
}
