/*
 * Describes one FAQ entry read by Gson, with its category nested as a FaqCategoryResponse under
 * the faqCategory key.
 */
package com.milavo.data.remote.model.content

import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable vals defaulting to null; unlike FaqCategoryResponse, this class does not
 * extend BaseModel.
 */
data class ContentFaqResponse(

    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("solution")
    val solution: String? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("faqType")
    val faqType: String? = null,
    @SerializedName("createdDate")
    val createdDate: Long? = null,
    @SerializedName("lastModifiedDate")
    val lastModifiedDate: Long? = null,
    @SerializedName("faqCategory")
    val faqCategory: FaqCategoryResponse? = null,
    @SerializedName("slug")
    val slug: String? = null,
    @SerializedName("priority")
    val priority: Int? = null
)
