/*
 * Describes one latest-wins display rule read by Gson: a named tier with a minimum range, colour
 * and icon URL.
 */
package com.milavo.android.models

import com.google.gson.annotations.SerializedName

/**
 * A missing minRange stays null rather than becoming 0.
 */
data class EpozLatestWinsRule(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("minRange")
    val minRange: Int? = null,
    @SerializedName("color")
    val color: String? = null,
    @SerializedName("icon")
    val iconUrl: String? = null
)
