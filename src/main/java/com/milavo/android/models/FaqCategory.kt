/*
 * Gson model of a FAQ category; the field target puts each SerializedName on the backing field
 * that Gson reads.
 */
package com.milavo.android.models

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null; createdDate and lastModifiedDate are held as
 * Long values.
 */
data class FaqCategory(

    @field:SerializedName("id")
    val id: Int? = null,

    @field:SerializedName("name")
    val name: String? = null,

    @field:SerializedName("metaDescription")
    val metaDescription: String? = null,

    @field:SerializedName("status")
    val status: String? = null,

    @field:SerializedName("createdDate")
    val createdDate: Long? = null,

    @field:SerializedName("lastModifiedDate")
    val lastModifiedDate: Long? = null,

    @field:SerializedName("slug")
    val slug: String? = null,

    @field:SerializedName("priority")
    val priority: Int? = null
)
