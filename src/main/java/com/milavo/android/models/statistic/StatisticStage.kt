/*
 * Gson-mapped stage holding an id, a name and a short name, with its order kept as a String rather
 * than a number.
 */
package com.milavo.android.models.statistic

import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName

data class StatisticStage(
    @JvmField @SerializedName("i") var id: Int = 0,
    @JvmField @SerializedName("n") var name: String? = null,
    @JvmField @SerializedName("o") var order: String? = null,
    @JvmField @SerializedName("sn") var shortName: String? = null
) : BaseModel()
