/*
 * Carries a single nullable url string, null when the key is absent.
 */
package com.milavo.android.network.responses

import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName

data class PrepareWebViewResponse(
    @SerializedName("url")
    val url: String? = null
) : BaseModel()
