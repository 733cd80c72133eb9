/*
 * Gson reads a JSON object with three time-window keys into this holder, one nullable
 * EventTallaRaResponse each; absent keys stay null.
 */
package com.milavo.data.remote.model.valdalin

import com.google.gson.annotations.SerializedName

data class EventTallaRaResultResponse(
    @SerializedName("ALL_TIME")
    val allTime: EventTallaRaResponse?,
    @SerializedName("LAST_24_HOURS")
    val last24Hours: EventTallaRaResponse?,
    @SerializedName("LAST_ONE_HOURS")
    val lastOneHour: EventTallaRaResponse?
)
