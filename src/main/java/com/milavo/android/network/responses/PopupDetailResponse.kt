/*
 * Maps popup JSON onto nullable fields: title, content, image URL, forward link, a status flag and
 * two integer ID lists.
 */
package com.milavo.android.network.responses

import com.google.gson.annotations.SerializedName

/**
 * Absent lists stay null rather than empty, so check them for null before iterating; status is a
 * nullable Boolean, not false.
 */
data class PopupDetailResponse(
    @SerializedName("title")
    val title: String? = null,

    @SerializedName("categoryId")
    val categoryId: Int? = null,
    @SerializedName("content")
    val content: String? = null,
    @SerializedName("imgUrl")
    val imgUrl: String? = null,
    @SerializedName("status")
    val status: Boolean? = null,
    @SerializedName("pages")
    val pages: List<Int>? = null,
    @SerializedName("society")
    val society: List<Int>? = null,
    @SerializedName("forwardLink")
    val forwardLink: String? = null
)
