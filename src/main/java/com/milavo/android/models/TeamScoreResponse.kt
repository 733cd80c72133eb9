/*
 * Wraps one nullable integer that Gson reads from JSON key c.
 */
package com.milavo.android.models

import com.google.gson.annotations.SerializedName

data class TeamScoreResponse(
    @SerializedName("c") val c: Int?
)
