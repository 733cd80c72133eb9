/*
 * Reads the JSON key sideplay into the mutable sidePlay property, which stays null when that key
 * is absent.
 */
package com.milavo.android.network.responses

import com.milavo.android.models.EInstantSidePlay
import com.google.gson.annotations.SerializedName

data class EInstantGetFavoriteResponse(
    @SerializedName("sideplay")
    var sidePlay: EInstantSidePlay? = null
)
