/*
 * Generic envelope for a paged response: a list of T plus page counters, all nullable, so any key
 * missing from the JSON reads as null.
 */
package com.milavo.android.network.base

import com.google.gson.annotations.SerializedName

data class BasePaginationResponse<T : Any>(
    @SerializedName("data")
    val data: ArrayList<T>? = null,
    @SerializedName("totalPage")
    val totalPage: Int?,
    @SerializedName("totalCount")
    val totalCount: Int?,
    @SerializedName("page")
    val page: Int?,
    @SerializedName("limit")
    val limit: Int?
)
