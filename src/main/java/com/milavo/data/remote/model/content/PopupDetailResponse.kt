/*
 * Gson model for a popup's detail, with each property read from the JSON key named in its
 * @SerializedName.
 */
package com.milavo.data.remote.model.content

import com.google.gson.annotations.SerializedName

/**
 * All properties default to null, and the pages list may itself hold null entries, unlike society.
 */
data class PopupDetailResponse(
    @SerializedName("title") val title: String? = null,
    @SerializedName("categoryId") val categoryId: Int? = null,
    @SerializedName("content") val content: String? = null,
    @SerializedName("imgUrl") val imgUrl: String? = null,
    @SerializedName("status") val status: Boolean? = null,
    @SerializedName("pages") val pages: List<Int?>? = null,
    @SerializedName("society") val society: List<Int>? = null,
    @SerializedName("forwardLink") val forwardLink: String? = null,
)
