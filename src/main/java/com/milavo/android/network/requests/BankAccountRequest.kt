/*
 * Holds an IBAN, a name and an optional default flag for a bank-account call, and compares
 * instances by all three values.
 */
package com.milavo.android.network.requests

class BankAccountRequest(
    val iban: String? = null,
    val name: String? = null,
    private val isDefault: Boolean? = null

) : ApiParameter() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BankAccountRequest) return false

        if (iban != other.iban) return false
        if (name != other.name) return false
        if (isDefault != other.isDefault) return false

        return true
    }

    override fun hashCode(): Int {
        var result = iban?.hashCode() ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (isDefault?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BankAccountRequest(iban=$iban, name=$name, isDefault=$isDefault)"
    }
}
