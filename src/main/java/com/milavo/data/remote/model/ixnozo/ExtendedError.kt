/*
 * Gson model for one entry inside ErrorItem.extendedErrors.
 */
package com.milavo.data.remote.model.ixnozo

import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName

/**
 * Pairs an extended error code with its message.
 */
data class ExtendedError(
    @SerializedName("extendedErrorCode")
    val extendedErrorCode: Int,
    @SerializedName("message")
    val message: String,
) : BaseModel()
