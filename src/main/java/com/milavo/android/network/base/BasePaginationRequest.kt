/*
 * Request body for paged queries; all fields default to null, which Gson omits by default when
 * serializing.
 */
package com.milavo.android.network.base

import com.google.gson.annotations.SerializedName

data class BasePaginationRequest(
    @SerializedName("page")
    val page: Int? = null,
    @SerializedName("size")
    val size: Int? = null,
    @SerializedName("ticketStatuses")
    val ticketStatuses: ArrayList<String>? = null
)
