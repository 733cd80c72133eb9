/*
 * Gson model that pairs an outcome number, JSON key "no", with its name, key "n".
 */
package com.milavo.android.models

import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName

data class OutcomeLookup(
    @SerializedName("no")
    var no: Int = 0,

    @SerializedName("n")
    var name: String? = null
) : BaseModel()
