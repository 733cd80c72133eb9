/*
 * Holds two Gson-parsed maps from string keys to integers, one with the multiplier and one
 * without.
 */
package com.milavo.data.remote.model.keno

import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName

/**
 * Either map may be null when its key is missing.
 */
data class KenoEkspresMaxWinningsResponse(
        @SerializedName("multiplier")
        val multiplier: HashMap<String, Int>? = null,
        @SerializedName("withoutMultiplier")
        val withoutMultiplier: HashMap<String, Int>? = null
) : BaseModel()
