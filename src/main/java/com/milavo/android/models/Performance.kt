/*
 * Pairs home and away performance stats with the moment they were stamped, so callers can check
 * whether the data is still fresh.
 */
package com.milavo.android.models

import com.milavo.android.MyApplication
import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName
import java.util.Date

data class Performance(
        @JvmField var dataDate: Date = MyApplication.getCurrentDate(),
        @JvmField @SerializedName("ph") var homeTeamPerformanceInfo: PerformanceInfo? = null,
        @JvmField @SerializedName("pa") var awayTeamPerformanceInfo: PerformanceInfo? = null
) : BaseModel() {

    val isUpToDate: Boolean
        get() {
            // Stamped at t ms, the data expires at t + 30000 ms; from that instant on, isUpToDate
            // returns false.
            val expDate = Date(dataDate.time + 30 * 1000)
            return expDate.after(MyApplication.getCurrentDate())
        }
}
