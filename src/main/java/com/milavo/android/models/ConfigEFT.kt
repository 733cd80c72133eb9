/*
 * Holds bank transfer details for EFT, with each field mapped from a JSON key by Gson and given a
 * default when that key is absent.
 */
package com.milavo.android.models

import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName

data class ConfigEFT(
    @SerializedName("bank")
    val bank: String = "Garanti Bankası",
    @SerializedName("acount")
    val account: String = "000 - 0000000",
    @SerializedName("iban")
    val iban: String = "TR00 0000 0000 0000 0000 0000 00",
    @SerializedName("acountName")
    val accountName: String = "Example Company",
    @SerializedName("description")
    val description: String = "Kendi T.C. Kimlik Numaranız",
) : BaseModel()
