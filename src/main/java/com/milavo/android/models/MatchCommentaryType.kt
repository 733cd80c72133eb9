/*
 * Describes a commentary event kind by an integer id, a name and a short name.
 */
package com.milavo.android.models

import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName

/**
 * id defaults to 39 when it is not given, while both names default to null.
 */
data class MatchCommentaryType(
    @SerializedName("id")
    val id: Int = 39,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("shortName")
    val shortName: String? = null
): BaseModel()
