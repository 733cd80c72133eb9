package com.milavo.android.network.responses

import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName

/**
 * One key/value entry of the common config, grouped by categoryCode. The value is always text,
 * such as "true" or "false".
 */
data class CommonConfigResponse(
    @SerializedName("key")
    val key: String? = null,
    @SerializedName("value")
    val value: String? = null,
    @SerializedName("categoryCode")
    val categoryCode: String? = null
) : BaseModel()
