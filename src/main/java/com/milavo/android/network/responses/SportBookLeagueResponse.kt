/*
 * Holds a league list together with the moment it was received, so callers can judge whether the
 * cached list is still fresh.
 */
package com.milavo.android.network.responses

import app.extensions.orDefault
import com.milavo.android.MyApplication
import com.milavo.android.models.League
import com.milavo.domain.model.base.BaseModel
import java.util.Date

data class SportBookLeagueResponse(
    var data: ArrayList<League>? = null
    ) : BaseModel() {

    /**
     * Set when the object is constructed, not parsed from JSON.
     */
    var dataDate: Date = MyApplication.getCurrentDate()

    // Data stays valid for five minutes after it was received
    fun isUpToDate(): Boolean {
        // Fresh only if the list is non-empty and dataDate plus 300000 ms is still after the
        // current time.
        return data != null && data?.size.orDefault() > 0 && Date(
            dataDate.time + (1000 * 60 * 5)
        ).after(MyApplication.getCurrentDate())
    }
}
