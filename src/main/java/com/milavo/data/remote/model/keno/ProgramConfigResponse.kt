/*
 * Describes one draw's schedule as Gson reads it from a response; every field may be null, so
 * callers must handle missing keys.
 */
package com.milavo.data.remote.model.keno

import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName

data class ProgramConfigResponse(
	@SerializedName("drawId") val drawId: Int? = null,
	@SerializedName("drawDate") val drawDate: Long? = null,
	@SerializedName("drawSeconds") val drawSeconds: Int? = null,
	@SerializedName("sellEndDate") val sellEndDate: Long? = null,
	@SerializedName("externalDrawNo") val externalDrawNo: Int? = null
) : BaseModel()
