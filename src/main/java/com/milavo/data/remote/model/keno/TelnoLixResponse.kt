/*
 * Carries a result status, the prize and tax amounts, and the list of won draws that Gson reads
 * from a response; any of them may be null.
 */
package com.milavo.data.remote.model.keno

import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName

data class TelnoLixResponse(
	@SerializedName("status") val status: String? = null,
	@SerializedName("prizeAmount") val prizeAmount: Double? = null,
	@SerializedName("tax") val tax: Double? = null,
	@SerializedName("wonDrawInfoList") val wonDrawInfoList: List<WonDrawInfo>? = null,
) : BaseModel()
