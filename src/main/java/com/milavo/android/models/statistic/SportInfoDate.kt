/*
 * Gson-mapped pair of a count and a Long date, both zero by default.
 */
package com.milavo.android.models.statistic

import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName

data class SportInfoDate(
    @JvmField @SerializedName("c") var count: Int = 0,
    @JvmField @SerializedName("d") var date: Long = 0
) : BaseModel()
