/*
 * Wraps an optional list of game id strings read from the gameId JSON key.
 */
package com.milavo.android.models

import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName

data class EInstantSidePlay(
    @SerializedName("gameId")
    var gameId: List<String>? = null,
) : BaseModel()
