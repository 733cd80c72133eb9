/*
 * Gson reads the integer id, which stays 0 when the JSON omits it.
 */
package com.milavo.android.models

import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName

data class LiveStreamIMG(
    @SerializedName("id")
    var id: Int = 0
) : BaseModel()
