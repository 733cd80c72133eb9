/*
 * Gson-mapped model of one sport. Short JSON keys fill its name, its type, two path strings and a
 * list of dated counts, and every field defaults to null.
 */
package com.milavo.android.models.statistic

import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName

data class SportInfo(
    @JvmField @SerializedName("n") var name: String? = null,
    @JvmField @SerializedName("st") var sportType: String? = null,
    @JvmField @SerializedName("up") var preSelectedPath: String? = null,
    @JvmField @SerializedName("sp") var preUnSelectedPath: String? = null,
    @JvmField @SerializedName("d") var dateList: ArrayList<SportInfoDate>? = null
) : BaseModel()
