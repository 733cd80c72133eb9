/*
 * Generic Gson envelope that puts each response's payload in data beside success, message and
 * errors.
 */
package com.milavo.android.network.responses

import com.milavo.domain.model.ServiceErrorModel
import com.google.gson.annotations.SerializedName

/**
 * The "error" key fills errors, and success, message and errors are var, so they can change after
 * parsing.
 */
data class WrapResponse<T>(
    @SerializedName("success")
    var success: Boolean? = null,

    @SerializedName("data")
    val data: T? = null,

    @SerializedName("message")
    var message: String? = null,

    @SerializedName("error")
    var errors: ArrayList<ServiceErrorModel>? = null

)
