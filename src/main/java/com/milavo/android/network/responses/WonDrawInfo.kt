/*
 * Describes one won draw by draw, game and count of won numbers, with every field nullable.
 */
package com.milavo.android.network.responses

import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName

/**
 * The draw date is kept as an unparsed String.
 */
data class WonDrawInfo(

    @SerializedName("wonNumberCount")
    val wonNumberCount: Int? = null,

    @SerializedName("drawNo")
    val drawNo: Int? = null,

    @SerializedName("gameNo")
    val gameNo: Int? = null,

    @SerializedName("drawDate")
    val drawDate: String? = null
) : BaseModel()
