/*
 * Holds a team's id and two name fields, filled by Gson from JSON keys of the same names.
 */
package com.milavo.android.models

import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName

/**
 * Every field has a default: -1 for id and empty strings for both names.
 */
data class Team(
    @JvmField
    @SerializedName("id")
    val id: Int = -1,
    @JvmField
    @SerializedName("name")
    val name: String = "",
    @JvmField
    @SerializedName("teamName")
    val teamName: String = "",
) : BaseModel()
