/*
 * One game entry decoded by Gson from short JSON keys, with a nested detail object.
 */
package com.milavo.data.remote.model.jalsano

import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName

/**
 * Unlike the other fields, type is a var and Gson matches it by its plain field name.
 */
data class ZenneRexGameResponse(
    @SerializedName("l") val link: String? = null,
    @SerializedName("t") val title: String? = null,
    @SerializedName("u") val imageUrl: String? = null,

    @SerializedName("op") val onlinePlayers: Int? = null,

    @SerializedName("d") val details: ZenneRexGameDetail? = null,
    var type: String? = null,

    ) : BaseModel()
