/*
 * Describes a bank as Gson reads it, with every field nullable and null by default, plus an
 * isSelected flag that has no serialized name.
 */
package com.milavo.android.models

import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * Because isSelected is a constructor var, it counts in equals and hashCode, so two otherwise
 * equal banks differ once one is selected.
 */
data class Bank(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("code")
    val code: Int? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("logo")
    val logo: String? = null,
    @SerializedName("phoneNumber")
    val phoneNumber: String? = null,
    @SerializedName("priority")
    val priority: Int? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("bankProperties")
    val bankProperties: ArrayList<BankProperty>? = null,
    var isSelected: Boolean = false
) : BaseModel()
