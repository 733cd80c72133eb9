/*
 * Carries two optional string-keyed integer maps, which Gson fills from the "multiplier" and
 * "withoutMultiplier" JSON fields.
 */
package com.milavo.android.network.responses

import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName

import java.util.HashMap

data class KenoEkspresMaxWinningsResponse(
    @SerializedName("multiplier")
    val multiplier:HashMap<String,Int>? = null,

    @SerializedName("withoutMultiplier")
    val withoutMultiplier:HashMap<String,Int>? = null

): BaseModel()
