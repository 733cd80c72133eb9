/*
 * Gson model for one draw: its id, draw and sell-end times, a seconds count, an external number
 * and an expected win.
 */
package com.milavo.data.remote.model.ixnozo

import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so any key missing from the JSON stays null.
 */
data class ConfigProgramResponse(
    @SerializedName("drawId")
    val drawId: Int? = null,
    @SerializedName("drawDate")
    val drawDate: Long? = null,
    @SerializedName("drawSeconds")
    val drawSeconds: Int? = null,
    @SerializedName("sellEndDate")
    val sellEndDate: Long? = null,
    @SerializedName("externalDrawNo")
    val externalDrawNo: Int? = null,
    @SerializedName("expectedWin")
    val expectedWin: Int? = null
) : BaseModel()
