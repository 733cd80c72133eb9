/*
 * Maps a full team record from JSON via Gson, with acronym, names, the misli name, code and
 * acronym, country, competition and sport ids, priority, flag path and tags.
 */
package com.milavo.android.models

import com.google.gson.annotations.SerializedName

/**
 * Only id is declared nullable; countryId is a String, while competitionId and sportId are Long.
 */
data class TeamResponse(
    @SerializedName("id") val id: Int?,
    @SerializedName("acronym") val acronym: String,
    @SerializedName("name") val name: String,
    @SerializedName("misliName") val misliName: String,
    @SerializedName("misliCode") val misliCode: String,
    @SerializedName("misliAcronym") val misliAcronym: String,
    @SerializedName("countryId") val countryId: String,
    @SerializedName("competitionId") val competitionId: Long,
    @SerializedName("sportId") val sportId: Long,
    @SerializedName("priority") val priority: Int,
    @SerializedName("flagPath") val flagPath: String,
    @SerializedName("tags") val tags: List<String>
)
