/*
 * Maps an error response onto mutable fields through Gson serialized names.
 */
package com.milavo.domain.model

import com.google.gson.annotations.SerializedName

data class ServiceErrorModel(
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("code")
    var code: String? = "",
    @SerializedName("tempToken")
    var tempToken: String? = null,
    @SerializedName("maskedMobileNumber")
    var maskedMobileNumber: String? = null,
    @SerializedName("playErrorData")
    var playErrorData: PlayErrorData? = null
)
