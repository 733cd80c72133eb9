/*
 * Pairs a provider name, read from the sideplay key, with a mutable list of game ids.
 */
package com.milavo.android.models

import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName

data class EInstantFavoriteData(
    @SerializedName("sideplay") var provider: String? = null,
    @SerializedName("gameId") var gameId: ArrayList<String>? = null,
) : BaseModel()
