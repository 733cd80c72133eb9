/*
 * Holds event counts for one sport, which Gson reads from short JSON keys such as lc, pc and loc.
 */
package com.milavo.android.models

import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName

/**
 * JvmField exposes counts as plain Java fields; absent counts stay zero.
 */
data class SportEventCount(
    @JvmField
    @SerializedName("id")
    var id: Int = 0,

    @JvmField
    @SerializedName("lc")
    var upcomingCount: Int = 0,

    @JvmField
    @SerializedName("pc")
    var preCount: Int = 0,

    @JvmField
    @SerializedName("loc")
    var longTermCount: Int = 0,

    @JvmField
    @SerializedName("sport")
    var sportType: String? = null,

    @JvmField
    @SerializedName("live")
    var liveCount: Int = 0
) : BaseModel()
