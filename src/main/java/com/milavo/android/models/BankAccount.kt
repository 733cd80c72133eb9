/*
 * Describes a saved bank account by IBAN, member number and bank code, all nullable so that absent
 * JSON keys stay null.
 */
package com.milavo.android.models

import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName

/**
 * isDefault has three states: true, false, or null when the key is absent.
 */
data class BankAccount(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("memberNo")
    val memberNo: Int? = null,
    @SerializedName("iban")
    val iban: String? = null,
    @SerializedName("bankCode")
    val bankCode: Int? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("logo")
    val logo: String? = null,
    @SerializedName("isDefault")
    val isDefault: Boolean? = null
) : BaseModel()
