package com.milavo.android.network.responses

import com.milavo.android.MyApplication
import com.milavo.android.models.Banner
import java.util.Date

data class BannerResponse(
    var data: ArrayList<Banner>?=null
) {
    /**
     * Set once on construction; the freshness window starts here.
     */
    var dataDate: Date = MyApplication.getCurrentDate()

    // Data counts as fresh for one minute after it was loaded
    fun isUpToDate(): Boolean {
        // 1*1*1*60*1000 = 60000 ms; at exactly that age after() is false.
        return (Date(dataDate.time + 1 * 1 * 1 * 60 * 1000)).after(MyApplication.getCurrentDate())
    }
}
