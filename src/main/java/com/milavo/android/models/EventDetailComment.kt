/*
 * Holds one comment on an event, as Gson maps it from short JSON keys, together with the event,
 * market, outcome, odds, league, sport and author details. Each property is bound to its key by
 * @SerializedName, and @Expose keeps it when Gson skips fields without that annotation.
 */
package com.milavo.android.models

import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor; Gson can use it,
 * and a key missing from the JSON then keeps its default (0, 0.0, null, or "" for
 * multiSpecialOddValue).
 */
data class EventDetailComment(
    @Expose
    @SerializedName("i")
    val id: Int = 0,

    @Expose
    @SerializedName("ei")
    @JvmField
    val eventID: Int = 0,

    @Expose
    @SerializedName("en")
    val eventName: String? = null,

    @Expose
    @SerializedName("t")
    val t: String? = null,

    @Expose
    @SerializedName("c")
    @JvmField
    val content: String? = null,

    @Expose
    @SerializedName("mi")
    @JvmField
    val marketID: Int = 0,

    @Expose
    @SerializedName("mn")
    @JvmField
    val marketName: String? = null,

    @Expose
    @SerializedName("mv")
    val marketVersion: Int = 0,

    @Expose
    @SerializedName("mt")
    @JvmField
    val marketType: Int = 0,

    @Expose
    @SerializedName("mst")
    @JvmField
    val marketSubType: Int = 0,

    @Expose
    @SerializedName("on")
    @JvmField
    val outcomeName: String? = null,

    @Expose
    @SerializedName("o")
    @JvmField
    val outcomeNo: Int = 0,

    @Expose
    @SerializedName("or")
    val orValue: Int = 0,

    @Expose
    @SerializedName("od")
    val oddValue: Double = 0.0,

    @Expose
    @SerializedName("mov")
    @JvmField
    val multiSpecialOddValue: String = "",

    @Expose
    @SerializedName("co")
    val leagueName: String? = null,

    @Expose
    @SerializedName("coa")
    val leagueShortName: String? = null,

    @Expose
    @SerializedName("mbc")
    val mbc: Int = 0,

    @Expose
    @SerializedName("sd")
    val sd: Int = 0,

    @Expose
    @SerializedName("st")
    @JvmField
    val sportType: String? = null,

    @Expose
    @SerializedName("a")
    @JvmField
    val author: Author? = null
) : BaseModel()
