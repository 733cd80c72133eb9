/*
 * Gson maps the JSON key id onto a nullable stream identifier string.
 */
package com.milavo.android.models

import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName

data class LiveStreamBetRadar(
    @SerializedName("id")
    var betRadarStreamId: String? = null
) : BaseModel()
