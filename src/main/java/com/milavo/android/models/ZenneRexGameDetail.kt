/*
 * Gson-mapped record whose short JSON keys become readable properties, such as gid to gameId and
 * gn to gameName; every field defaults to null.
 */
package com.milavo.android.models

import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName

data class ZenneRexGameDetail(
    @SerializedName("p") val provider: String? = null,
    @SerializedName("gid") val gameId: String? = null,
    @SerializedName("bg") val badge: String? = null,
    @SerializedName("gn") val gameName: String? = null,
    @SerializedName("hi") val hotIcon: String? = null
) : BaseModel()
