/*
 * Gson-mapped league entry found in a country's "c" list.
 */
package com.milavo.android.models

import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName

/**
 * Uses the same short keys as the country model, but "i" is read as an Int; all properties default
 * to null when their key is absent.
 */
data class CompetitionLeagueResponse(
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

) : BaseModel()
