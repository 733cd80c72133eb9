/*
 * Gson-mapped bank channel record whose four fields default to null when their JSON keys are
 * absent.
 */
package com.milavo.android.models

import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName

data class BankChannel(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("channel") val channel: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("logo") val logo: String? = null
) : BaseModel()
