/*
 * Carries the four string fields of an account-freeze call, serialized by Gson under the
 * @SerializedName keys, with value equality over all four.
 */
package com.milavo.android.network.requests

import com.google.gson.annotations.SerializedName

/**
 * daysOfFreeze is a String, so a day count travels as text; the properties are mutable, so callers
 * can fill an instance after construction.
 */
class AccountFreezeRequest(

    @SerializedName("activationCode")
    var activationCode: String? = null,

    @SerializedName("customReason")
    var customReason: String? = null,

    @SerializedName("daysOfFreeze")
    var daysOfFreeze: String? = null,

    @SerializedName("reasonType")
    var reasonType: String? = null

) : ApiParameter() {
    /**
     * Two instances are equal only when all four fields match, and a null matches only null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccountFreezeRequest) return false

        if (activationCode != other.activationCode) return false
        if (customReason != other.customReason) return false
        if (daysOfFreeze != other.daysOfFreeze) return false
        if (reasonType != other.reasonType) return false

        return true
    }

    /**
     * Uses the 31-based combination where a null field adds 0; example: with only reasonType set
     * to A, the result is 65.
     */
    override fun hashCode(): Int {
        var result = activationCode?.hashCode() ?: 0
        result = 31 * result + (customReason?.hashCode() ?: 0)
        result = 31 * result + (daysOfFreeze?.hashCode() ?: 0)
        result = 31 * result + (reasonType?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AccountFreezeRequest(activationCode=$activationCode, customReason=$customReason, daysOfFreeze=$daysOfFreeze, reasonType=$reasonType)"
    }
}
