/*
 * Carries a token, platform and auth URL, which Gson reads from JSON keys of the same names.
 */
package com.milavo.data.remote.model.jalsano

import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName

data class ZenneRexHighlightResponse(
    @SerializedName("token") val token: String? = null,
    @SerializedName("platform") val platform: String? = null,
    @SerializedName("authUrl") val authUrl: String? = null,

) : BaseModel()
