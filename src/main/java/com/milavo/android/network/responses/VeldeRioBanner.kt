/*
 * Maps the short JSON keys "is_andr" and "li" onto two nullable strings.
 */
package com.milavo.android.network.responses

import com.google.gson.annotations.SerializedName

data class VeldeRioBanner (
    @SerializedName("is_andr")
    val isAnd: String?,
    @SerializedName("li")
    val leagueNumber: String?
)
