/*
 * Carries the five identity-card fields under the annotated Gson keys; each one is a required
 * non-null String with no default, so a request cannot be built without all five.
 */
package com.milavo.android.network.requests

import com.google.gson.annotations.SerializedName

class IdCardRequest(
    @SerializedName("idCardType")
    val idCardType: String,
    @SerializedName("serialNumber")
    val serialNumber: String,
    @SerializedName("finCode")
    val finCode: String,
    @SerializedName("birthDate")
    val birthDate: String,
    @SerializedName("identityCardExpireDate")
    val identityCardExpireDate: String
) : ApiParameter() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IdCardRequest) return false

        // All five fields compare by String content, so two requests that differ only in how a
        // date is written are unequal.
        if (idCardType != other.idCardType) return false
        if (serialNumber != other.serialNumber) return false
        if (finCode != other.finCode) return false
        if (birthDate != other.birthDate) return false
        if (identityCardExpireDate != other.identityCardExpireDate) return false

        return true
    }

    override fun hashCode(): Int {
        // Because the fields are non-null, each hash is taken directly, without the 0 fallback for
        // null that the other requests use.
        var result = idCardType.hashCode()
        result = 31 * result + serialNumber.hashCode()
        result = 31 * result + finCode.hashCode()
        result = 31 * result + birthDate.hashCode()
        result = 31 * result + identityCardExpireDate.hashCode()
        return result
    }

    override fun toString(): String {
        return "IdCardRequest(idCardType=$idCardType, serialNumber=$serialNumber, finCode=$finCode, birthDate=$birthDate, identityCardExpireDate=$identityCardExpireDate)"
    }
}
