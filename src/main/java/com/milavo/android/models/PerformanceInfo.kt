/*
 * Per-team match counts parsed by Gson, where any missing key defaults to 0 and off-target shots
 * are derived rather than sent.
 */
package com.milavo.android.models

import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName

data class PerformanceInfo(
        @JvmField @SerializedName("c") val corner: Int = 0,
        @JvmField @SerializedName("yc") val yellowCard: Int = 0,
        @JvmField @SerializedName("rc") val redCard: Int = 0,
        @JvmField @SerializedName("sont") val shotsOnTarget: Int = 0,
        @JvmField @SerializedName("ts") val totalShots: Int = 0,
        @JvmField @SerializedName("pp") val possession: Int = 0
) : BaseModel() {

    /**
     * Computed on each read: 12 total shots with 5 on target give 7.
     */
    val shotsOffTarget: Int
        get() = totalShots - shotsOnTarget
}
