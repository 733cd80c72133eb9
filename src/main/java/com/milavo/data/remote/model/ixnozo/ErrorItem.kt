/*
 * Gson model for an error body carrying a code, message, timestamp and nested details.
 */
package com.milavo.data.remote.model.ixnozo

import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName

/**
 * No field has a default; extendedErrors holds ExtendedError entries, while errorInfos holds plain
 * strings.
 */
data class ErrorItem(
    @SerializedName("code")
    val code: Int,
    @SerializedName("message")
    val message: String,
    @SerializedName("timestamp")
    val timestamp: Long,
    @SerializedName("extendedErrors")
    val extendedErrors: List<ExtendedError>,
    @SerializedName("errorInfos")
    val errorInfos: List<String>,
) : BaseModel()
