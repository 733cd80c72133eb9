/*
 * Describes one prize level's amount and winner count, parsed from JSON.
 */
package com.milavo.android.models

import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName

data class SPResultPrize(
    @JvmField
    @SerializedName("amount")
    val amount: Float = 0.0f,
    @JvmField
    @SerializedName("prizeLevel")
    val prizeLevel: Int = 0,
    @JvmField
    @SerializedName("winnerCount")
    val winnerCount: Int = 0
) : BaseModel() {
    /**
     * Folds in each field with the factor 31; for example, amount hash h with level 2 and count 5
     * gives (31h+2)*31+5.
     */
    override fun hashCode(): Int {
        return (31 * amount.hashCode() + prizeLevel) * 31 + winnerCount
    }
}
