/*
 * Gson-mapped round holding an id, a name and a short name; only the id is non-nullable.
 */
package com.milavo.android.models.statistic

import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName

data class StatisticRound(
    @JvmField @SerializedName("i") var id: Int = 0,
    @JvmField @SerializedName("n") var name: String? = null,
    @JvmField @SerializedName("sn") var shortName: String? = null
) : BaseModel()
