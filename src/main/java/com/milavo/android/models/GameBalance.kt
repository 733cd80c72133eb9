/*
 * Wraps a single balance amount and compares it by numeric value.
 */
package com.milavo.android.models

import com.milavo.domain.model.base.BaseModel

data class GameBalance(
    var balance: Double = 0.0
) : BaseModel() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GameBalance) return false

        // Double.compareTo treats NaN as equal to NaN and 0.0 as unequal to -0.0, which is
        // consistent with Double.hashCode below.
        if (balance.compareTo(other.balance) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        return balance.hashCode()
    }

    override fun toString(): String {
        return "GameBalance(balance=$balance)"
    }
}
