/*
 * Describes a payment card by brand, masked number and bank, with a selection flag and a title
 * built for display.
 */
package com.milavo.android.models

import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName

/**
 * isSelected has no serialized name and, as a constructor var, takes part in equals and hashCode.
 */
data class BankCard(
    @SerializedName("brand")
    val brand: String? = null,
    @SerializedName("cardUid")
    val cardUid: String? = null,
    @SerializedName("maskedPan")
    val maskedPan: String? = null,
    @SerializedName("isFreeCommission")
    val isFreeCommission: Boolean? = null,
    @SerializedName("bankCode")
    val bankCode: String? = null,
    @SerializedName("bank")
    val bank: String? = null,
    var isSelected: Boolean = false
) : BaseModel() {
    /**
     * A null bank becomes empty, e.g. bank "X" with maskedPan "**12" gives "X **12", and a null
     * bank gives " **12".
     */
    val title
        get() = bank.orEmpty() + " " + maskedPan
}
