/*
 * Describes one won draw as Gson reads it; unlike the other draw models here, drawDate arrives as
 * a String rather than a Long.
 */
package com.milavo.data.remote.model.keno

import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName

data class WonDrawInfo(
	@SerializedName("wonNumberCount") val wonNumberCount: Int? = null,
	@SerializedName("drawNo") val drawNo: Int? = null,
	@SerializedName("gameNo") val gameNo: Int? = null,
	@SerializedName("drawDate") val drawDate: String? = null,
) : BaseModel()
