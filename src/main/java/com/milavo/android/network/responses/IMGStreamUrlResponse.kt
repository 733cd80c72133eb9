/*
 * Holds an HLS address, a status code kept as text, and an event id defaulting to zero.
 */
package com.milavo.android.network.responses

import com.milavo.domain.model.base.BaseModel

data class IMGStreamUrlResponse(
    var hlsUrl: String? = null,
    var statusCode: String? = null,
    var eventId : Int = 0
) : BaseModel()
