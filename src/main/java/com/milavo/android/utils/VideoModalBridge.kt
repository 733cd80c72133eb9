/*
 * Exposes showVideoModal to page JavaScript, ignoring null or empty URLs before opening the video
 * modal.
 */
package com.milavo.android.utils

import android.content.Context
import android.webkit.JavascriptInterface

class VideoModalBridge(private val mContext: Context) {

    @JavascriptInterface
    fun showVideoModal(url: String?) {
        if (!url.isNullOrEmpty()) {
            PopupDisplay.openVideoModal(mContext, url)
        }
    }
}
