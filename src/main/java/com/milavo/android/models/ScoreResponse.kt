/*
 * Holds a score snapshot that Gson maps from short JSON keys; every field is nullable, so a
 * missing key leaves it null.
 */
package com.milavo.android.models

import com.google.gson.annotations.SerializedName

data class ScoreResponse(
    @SerializedName("s")
    val state: String?,

    @SerializedName("st")
    val st: Int?,

    @SerializedName("abbr")
    val abbr: String?,

    @SerializedName("sec")
    val second: Int?,

    @SerializedName("min")
    val minute: Int?,

    @SerializedName("ht")
    val ht: TeamScoreResponse?,

    @SerializedName("at")
    val at: TeamScoreResponse?
)
