/*
 * Gson fills three nullable strings from the short JSON keys u, pt and pn.
 */
package com.milavo.android.models

import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName

data class LiveStreamCustom(
    @SerializedName("u")
    @JvmField
    var streamSource: String? = null,

    @SerializedName("pt")
    @JvmField
    var playerType: String? = null,

    @SerializedName("pn")
    var providerName: String? = null
) : BaseModel()
