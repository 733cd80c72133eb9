/*
 * Holds one banner's fields plus a stamp time kept in the class body, so equals, hashCode,
 * toString and copy ignore it.
 */
package com.milavo.presentation.remote.model.content

import java.util.Date

data class BannerUiModel(
    val bannerUrl: String?,
    val priority: Int?,
    val link: String?,
    val title: String?,
    val onlinePlayer: Int?,
    val badge: String?,
    val activeOnAndroid: String?
) {
    /**
     * Defaults to construction time, so a copy gets a fresh stamp; assign it again to restart the
     * window.
     */
    var dataDate: Date = Date()
    val isUpToDate: Boolean
        get() {
            // Valid for one minute: stamped at 10:00:00, isUpToDate stays true only until just
            // before 10:01:00.
            val dataDate = Date(dataDate.time + (60 * 1000))
            return dataDate.after(Date())
        }
}
