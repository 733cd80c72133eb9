/*
 * Groups an author with that author's coupons and one comment, each optional and read from the
 * JSON key of the same name.
 */
package com.milavo.android.network.responses

import com.google.gson.annotations.SerializedName

data class MisliAuthorsInputResponse(
    @SerializedName("author")
    val author: Author? = null,
    @SerializedName("coupons")
    val coupons : ArrayList<MisliAuthorsCouponResponse> ?= null,
    @SerializedName("comment")
    val comment : MisliAuthorCommentsResponse ?= null
)
