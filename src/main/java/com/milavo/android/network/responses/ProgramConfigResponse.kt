/*
 * Maps draw configuration JSON onto nullable fields: draw identifiers, Long date values and a
 * seconds count.
 */
package com.milavo.android.network.responses

import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName

/**
 * drawDate and sellEndDate are Long while drawSeconds is Int; each field defaults to null.
 */
data class ProgramConfigResponse(
    @SerializedName("drawId")
    val drawId: Int? = null,

    @SerializedName("drawDate")
    val drawDate: Long? = null,

    @SerializedName("drawSeconds")
    val drawSeconds: Int? = null,

    @SerializedName("sellEndDate")
    val sellEndDate: Long? = null,

    @SerializedName("externalDrawNo")
    val externalDrawNo: Int? = null
) : BaseModel()
