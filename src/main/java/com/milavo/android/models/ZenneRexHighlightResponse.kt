/*
 * Reply to a highlight request as parsed by Gson. Token, platform and authUrl each stay null when
 * the key is absent.
 */
package com.milavo.android.models

import com.google.gson.annotations.SerializedName

data class ZenneRexHighlightResponse(
    @field:SerializedName("token")
    val token: String? = null,
    @field:SerializedName("platform")
    val platform: String? = null,
    @field:SerializedName("authUrl")
    val authUrl: String? = null,
)
