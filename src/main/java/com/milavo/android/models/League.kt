/*
 * Holds a league read by Gson, with four properties renamed from JSON keys and the rest read under
 * their own names.
 */
package com.milavo.android.models

import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName

/**
 * When its key is absent, priority stays 99999 and countryName stays "" rather than null.
 */
data class League(
    var id: Int = 0,
    var eventCount: Int = 0,
    @SerializedName("misliCode")
    var code: String? = null,
    @SerializedName("misliName")
    var name: String? = null,
    @SerializedName("countryIcon")
    var flag: String? = null,
    @SerializedName("misliPriority")
    var priority: Int = 99999,
    var isCollapse: Boolean = false,
    var countryName: String? = "",
    var sportType: String? = null,
    var eventSportIcon: String? = null
) : BaseModel()
