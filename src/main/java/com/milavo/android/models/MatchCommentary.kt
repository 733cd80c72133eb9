/*
 * Holds one match commentary entry read by Gson: the minute, the running score, a nested type, a
 * side value and text lines.
 */
package com.milavo.android.models

import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so the class can be built with no arguments, and side
 * falls back to 0 instead of null.
 */
data class MatchCommentary(
    @SerializedName("minute")
    val minute: Int? = null,
    @SerializedName("homeTeamScore")
    val homeTeamScore: Int? = null,
    @SerializedName("awayTeamScore")
    val awayTeamScore: Int? = null,
    @SerializedName("type")
    val type: MatchCommentaryType? = null,
    @SerializedName("side")
    val side: Int = 0,
    @SerializedName("text")
    val text: ArrayList<String>? = null
) : BaseModel()
