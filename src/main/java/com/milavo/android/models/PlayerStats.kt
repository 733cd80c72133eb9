/*
 * Mutable player entry parsed by Gson, carrying a position, a reason the player is missing and a
 * known name.
 */
package com.milavo.android.models

import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName

data class PlayerStats(
    @JvmField @SerializedName("position") var position: String? = null,
    @JvmField @SerializedName("missingReason") var missingReason: String? = null,
    @JvmField @SerializedName("knownName") var knownName: String? = null,
    @SerializedName("id") var id: Int = 0
) : BaseModel()
