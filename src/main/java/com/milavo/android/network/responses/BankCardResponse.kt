/*
 * Reads the bank card list from the JSON key cardDataList into bankCards.
 */
package com.milavo.android.network.responses

import com.milavo.android.models.BankCard
import com.google.gson.annotations.SerializedName

data class BankCardResponse(
    @SerializedName("cardDataList") val bankCards : List<BankCard>
)
