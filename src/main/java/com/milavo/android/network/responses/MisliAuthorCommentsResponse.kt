/*
 * Models one comment record parsed by Gson, mapping each short JSON key, and for most fields a
 * longer alternate key, to a nullable property. Callers read the fields directly, plus one derived
 * string that is never null.
 */
package com.milavo.android.network.responses

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so a payload missing any key still parses. "i", "pr", "a" and
 * "mbc" take no alternate name, leagueName reads "co" or "competitionName", and startDate reads
 * "sd" or "createdDate".
 */
data class MisliAuthorCommentsResponse(
    @SerializedName("i")
    val id: Int? = null,
    @SerializedName(value = "ei", alternate = ["eventId"])
    val eventId: Int? = null,
    @SerializedName(value = "en", alternate = ["eventName"])
    val eventName: String? = null,
    @SerializedName(value = "c", alternate = ["content"])
    val content: String? = null,
    @SerializedName(value = "mi", alternate = ["marketId"])
    val marketId: Int? = null,
    @SerializedName(value = "mn", alternate = ["marketName"])
    val marketName: String? = null,
    @SerializedName(value = "mv", alternate = ["marketVersion"])
    val marketVersion: Int? = null,
    @SerializedName(value = "mt", alternate = ["marketType"])
    val marketType: Int? = null,
    @SerializedName(value = "mst", alternate = ["marketSubType"])
    val marketSubType: Int? = null,
    @SerializedName(value = "on", alternate = ["outcomeName"])
    val outcomeName: String? = null,
    @SerializedName(value = "or", alternate = ["outcomeResult"])
    val outcomeResult: Int? = null,
    @SerializedName(value = "od", alternate = ["outcomeOdd"])
    val outcomeOdd: Double? = null,
    @SerializedName(value = "o", alternate = ["outcomeNo"])
    val outcomeNo: Int? = null,
    @SerializedName("pr")
    val priority: Int? = null,
    @SerializedName(value = "st", alternate = ["sportType"])
    val sportType: String? = null,
    @SerializedName("a")
    val author: Author? = null,
    @SerializedName("mbc")
    val mbc: Int? = null,
    @SerializedName(value = "mov", alternate = ["marketSpecialOddsValue"])
    val marketSpecialOddsValue: String? = null,
    @SerializedName(value = "co", alternate = ["competitionName"])
    val leagueName: String? = null,
    @SerializedName(value = "coa", alternate = ["competitionAcronym"])
    val leagueShortName: String? = null,
    @SerializedName(value = "sd", alternate = ["createdDate"])
    val startDate: Long? = null,
) {
    // Recomputed on each read: null and "" both give "", while "2.5" comes back as "2.5", so
    // callers need no null check.
    val multiSpecialOddValue: String
        get() = if (marketSpecialOddsValue.isNullOrEmpty()) "" else marketSpecialOddsValue.toString()
}
