/*
 * Holds one page of users in content, with the page index, page size, and total page and element
 * counts.
 */
package com.milavo.android.network.responses

import com.google.gson.annotations.SerializedName

/**
 * totalElements alone has no default, so every constructor call must pass it.
 */
data class SocialFollowResponse(
        @SerializedName("content")
        val content: ArrayList<SocialUserResponse>? = null,
        @SerializedName("totalPages")
        val totalPages: Int = 1,
        @SerializedName("totalElements")
        val totalElements: Int?,
        @SerializedName("page")
        val page: Int = 0,
        @SerializedName("size")
        val size: Int = 20
)
