/*
 * Gson-mapped city with a non-null integer id and name, each given a default.
 */
package com.milavo.android.models

import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName

data class City(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("name") val name: String = ""
) : BaseModel()
