/*
 * Gson-mapped country entry in a competition listing: each short JSON key is bound to a readable
 * property, and the nested "c" array is parsed into CompetitionLeagueResponse leagues.
 */
package com.milavo.android.models

import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable with a null default, so a key missing from the payload leaves that
 * property null; "i" is read as a String here.
 */
data class CompetitionCountryResponse(
    @SerializedName("i")
    val id: String? = null,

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
    val competitions: List<CompetitionLeagueResponse>? = null,

    ) : BaseModel()
