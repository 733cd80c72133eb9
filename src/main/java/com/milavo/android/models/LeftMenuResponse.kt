/*
 * Holds one left-menu entry read by Gson from short JSON keys, and nests its competitions as
 * CompetitionCountryResponse items. Every field is nullable, so a missing key leaves it null.
 */
package com.milavo.android.models

import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName

data class LeftMenuResponse(
    @SerializedName("i")
    val id: Int? = null,

    @SerializedName("st")
    val sportType: String? = null,

    @SerializedName("n")
    val name: String? = null,

    @SerializedName("s")
    val slug: String? = null,

    @SerializedName("p")
    val priority: Int? = null,

    @SerializedName("t")
    val total: Int? = null,

    @SerializedName("ip")
    val imagePath: String? = null,

    @SerializedName("c")
    val competitions: List<CompetitionCountryResponse>? = null
) : BaseModel()
