package com.milavo.android.ui.views.list.models

import com.google.gson.annotations.SerializedName

/**
 * Gson maps the short JSON keys to these fields; a key missing from the JSON leaves its field
 * null.
 */
data class IxnozoProgram(
    // draw date
    @SerializedName("dd")
    val drawDate: Long? = null,

    // draw second
    @SerializedName("ds")
    val drawSecond: Long? = null,

    //expected Win
    @SerializedName("ew")
    val expectedWin: String? = null,

    //expected Win formatted
    @SerializedName("ewf")
    val expectedWinFormatted: String? = null,
)
