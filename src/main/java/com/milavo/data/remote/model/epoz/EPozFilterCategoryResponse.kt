/*
 * Describes one filter category decoded by Gson from same-named keys, including its icon URL and
 * game count.
 */
package com.milavo.data.remote.model.epoz

import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName

/**
 * Status stays raw text, not an enum.
 */
data class EPozFilterCategoryResponse(
    @SerializedName("id")
    val id: Int,

    @SerializedName("name")
    val name: String,

    @SerializedName("iconUrl")
    val iconUrl: String,

    @SerializedName("gameCount")
    val gameCount: Int,

    @SerializedName("status")
    val status: String,
) : BaseModel()
