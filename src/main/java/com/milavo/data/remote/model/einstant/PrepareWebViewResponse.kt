/*
 * Holds the url returned when preparing a web view, null if omitted.
 */
package com.milavo.data.remote.model.einstant

import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName

data class PrepareWebViewResponse(
    @SerializedName("url") val url: String? = null
) : BaseModel()
