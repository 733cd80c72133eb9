/*
 * Mutable campaign attribution values, settable after construction.
 */
package com.milavo.android.models

import com.google.gson.annotations.SerializedName

/**
 * Gson uses the keys source, campaign and medium, not the utm property names.
 */
data class SmartBeeRequestModel(
    @SerializedName("source")
    var utmSource: String? = null,
    @SerializedName("campaign")
    var utmCampaign: String? = null,
    @SerializedName("medium")
    var utmMedium: String? = null
)
