/*
 * Pairs one choice name with an integer ratio, read from the JSON keys name and ratio.
 */
package com.milavo.android.models

import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName

data class SPChoicePlayRatio(
    @JvmField
    @SerializedName("name")
    val name: String? = null,
    @JvmField
    @SerializedName("ratio")
    val ratio: Int = 0
) : BaseModel()
