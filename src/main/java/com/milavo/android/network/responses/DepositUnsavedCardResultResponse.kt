/*
 * Gson maps the JSON keys date, message, status and rrn onto these nullable fields, and any key
 * missing from the payload stays null.
 */
package com.milavo.android.network.responses

import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName

data class DepositUnsavedCardResultResponse(
    @SerializedName("date")
    val date: String? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("status")
    val status: Int? = null,
    @SerializedName("rrn")
    val rrn: String? = null
): BaseModel()
