/*
 * Carries five nullable campaign-tracking strings that Gson serializes under the keys source,
 * campaign, medium, content and term.
 */
package com.milavo.domain.model

import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName

/**
 * All fields are var, so callers can set them after construction.
 */
data class SmartBeeRequestModel(
    @SerializedName("source")
    var utmSource: String? = null,
    @SerializedName("campaign")
    var utmCampaign: String? = null,
    @SerializedName("medium")
    var utmMedium: String? = null,
    @SerializedName("content")
    var utmContent: String? = null,
    @SerializedName("term")
    var utmTerm: String? = null
) :BaseModel()
