/*
 * Pairs a StatResponse with an EventResponse, parsed from JSON keys stat and event.
 */
package com.milavo.android.models

import com.google.gson.annotations.SerializedName

data class TopsResponse(
    @SerializedName("stat") val stat: StatResponse,
    @SerializedName("event") val event: EventResponse
)
