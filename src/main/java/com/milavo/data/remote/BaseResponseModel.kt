/*
 * Holds the common success/data/message/error envelope that every API response is parsed into,
 * plus a non-serialized event that guides error mapping.
 */
package com.milavo.data.remote

import com.milavo.domain.model.ServiceErrorModel
import com.google.gson.annotations.SerializedName
import event.ResponseEvent

data class BaseResponseModel<T>(
    @SerializedName("success") var success: Boolean = true,
    @SerializedName("data") val data: T? = null,
    @SerializedName("message") var message: String? = "",
    @SerializedName("error") var errors: ArrayList<ServiceErrorModel>? = null,
    var event: ResponseEvent? = null
)
