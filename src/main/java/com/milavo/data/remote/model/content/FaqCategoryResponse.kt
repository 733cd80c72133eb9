/*
 * Describes one FAQ category read by Gson, whose JSON keys match the property names;
 * ContentFaqResponse nests it under faqCategory.
 */
package com.milavo.data.remote.model.content

import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName

/**
 * Every field is a nullable val defaulting to null, so its values cannot be reassigned after
 * parsing.
 */
data class FaqCategoryResponse(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("metaDescription")
    val metaDescription: String? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("createdDate")
    val createdDate: Long? = null,
    @SerializedName("lastModifiedDate")
    val lastModifiedDate: Long? = null,
    @SerializedName("slug")
    val slug: String? = null,
    @SerializedName("priority")
    val priority: Int? = null
) : BaseModel()
