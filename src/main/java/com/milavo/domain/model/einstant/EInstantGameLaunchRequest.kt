/*
 * Gson serializes this under the JSON keys gameId and playType; both fields are non-null.
 */
package com.milavo.domain.model.einstant

import com.google.gson.annotations.SerializedName

data class EInstantGameLaunchRequest(
    @SerializedName("gameId") val gameId: Int,
    @SerializedName("playType") val playType: String
)
