/*
 * Gson reads nullable fixture and stream identifiers from the JSON keys fi and si.
 */
package com.milavo.android.models

import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName

data class LiveStreamPerform(
    @SerializedName("fi")
    var fixtureId: String? = null,

    @SerializedName("si")
    var streamId: String? = null
) : BaseModel()
