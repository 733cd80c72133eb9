/*
 * A search result mapped by Gson from full-length JSON keys. Unlike the other social models it is
 * not Parcelable, and its non-null fields default to 0 when not set.
 */
package com.milavo.android.models.social

import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName

data class SocialSearchModel(
        @SerializedName("id") var id: Int = 0,
        @SerializedName("name") var name: String? = null,
        @SerializedName("date") var date: Long = 0,
        @SerializedName("sportType") var sportType: String? = null,
        @SerializedName("bettingPhase") var bettingPhase: Int = 0,
        @SerializedName("bettingStatus") var bettingStatus: Int = 0

) : BaseModel()
