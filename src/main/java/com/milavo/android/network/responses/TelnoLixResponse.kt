/*
 * Holds a reply decoded by Gson, mapping the status, prizeAmount, tax and wonDrawInfoList keys to
 * nullable fields, so a missing key leaves null.
 */
package com.milavo.android.network.responses

import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName

data class TelnoLixResponse (
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("prizeAmount")
    val prizeAmount: Double? = null,
    @SerializedName("tax") val tax: Double? = null,
    @SerializedName("wonDrawInfoList")
    val wonDrawInfoList: List<WonDrawInfo>? = null
): BaseModel()
