/*
 * Generic page wrapper that maps paged-list JSON keys onto nullable fields, so one type serves any
 * element type T.
 */
package com.milavo.android.network.responses

import com.google.gson.annotations.SerializedName

/**
 * Only content has a default and this type does not extend BaseModel; missing page counts and
 * indexes arrive as null.
 */
data class PaginationBaseResponse<T>(
    @SerializedName("content")
    val content: ArrayList<T>? = null,

    @SerializedName("totalPages")
    val totalPages: Int?,

    @SerializedName("totalElements")
    val totalElements: Int?,

    @SerializedName("numberOfElements")
    val numberOfElements: Int?,

    @SerializedName("pageNumber")
    val pageNumber: Int?,

    @SerializedName("pageSize")
    val pageSize: Int?
)
