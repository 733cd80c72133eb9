/*
 * Gson-mapped bank property record that nests a BankChannel object under the bankChannel key;
 * every field is nullable and defaults to null.
 */
package com.milavo.android.models

import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName

/**
 * Data-class equality compares all eight fields, including the nested BankChannel.
 */
data class BankProperty(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("commissionType") val commissionType: String? = null,
    @SerializedName("commission") val commission: Float? = null,
    @SerializedName("createdDate") val createdDate: Long? = null,
    @SerializedName("priority") val priority: Int? = null,
    @SerializedName("bankChannel") val bankChannel: BankChannel? = null
) : BaseModel()
