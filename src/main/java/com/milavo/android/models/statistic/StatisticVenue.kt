/*
 * Gson model of a venue: SerializedName maps short JSON keys to readable properties, and every
 * property has a default, so absent keys leave null, or 0 for id.
 */
package com.milavo.android.models.statistic

import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName

data class StatisticVenue(
    @SerializedName("ca")
    var capacity: String? = null,
    @SerializedName("ci")
    var city: String? = null,
    @SerializedName("co")
    var country: String? = null,
    @SerializedName("i")
    var id: Int = 0,
    @SerializedName("cc")
    var countryCode: String? = null,
    @SerializedName("n")
    var name: String? = null
) : BaseModel()
