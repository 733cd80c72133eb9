/*
 * Gson-mapped team whose name defaults to empty; broadageId lacks @JvmField, so Java sees it
 * through a getter and setter.
 */
package com.milavo.android.models.statistic

import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName

data class StatisticTeam(
    @JvmField @SerializedName("i") var id: Int = 0,
    @SerializedName("broi") var broadageId: Int = 0,
    @JvmField @SerializedName("n") var name: String = ""
) : BaseModel()
