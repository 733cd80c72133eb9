/*
 * Describes one game entry as a BaseModel data class whose JSON keys are short letters that Gson
 * maps to readable property names.
 */
package com.milavo.android.models

import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName

/**
 * Only type is a var, so it can be set after parsing, and it has no SerializedName key.
 */
data class ZenneRexGame(
    @SerializedName("l") val link: String? = null,
    @SerializedName("t") val title: String? = null,
    @SerializedName("u") val imageUrl: String? = null,
    @SerializedName("op") val onlinePlayers: Int? = null,
    @SerializedName("d") val details: ZenneRexGameDetail? = null,
    var type: String? = null
    ) : BaseModel()
