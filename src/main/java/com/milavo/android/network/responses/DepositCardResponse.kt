/*
 * Holds an optional iframeUrl and processGuid, parsed together from JSON by Gson.
 */
package com.milavo.android.network.responses

import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName

/**
 * Both are read-only vals defaulting to null, so callers must handle a missing value.
 */
data class DepositCardResponse(
    @SerializedName("iframeUrl") val iframeUrl: String? = null,
    @SerializedName("processGuid") val processGuid: String? = null,
) : BaseModel()
