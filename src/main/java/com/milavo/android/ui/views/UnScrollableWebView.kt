package com.milavo.android.ui.views

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * Web view that never scrolls its content, so a page shown inside a list or a header moves only
 * with its parent.
 */
class UnScrollableWebView(context: Context, attrs: AttributeSet?) : WebView(context, attrs) {

    override fun scrollTo(x: Int, y: Int) {
        // Content scrolling is switched off.
    }

    override fun overScrollBy(
        deltaX: Int, deltaY: Int, scrollX: Int, scrollY: Int, scrollRangeX: Int, scrollRangeY: Int,
        maxOverScrollX: Int, maxOverScrollY: Int, isTouchEvent: Boolean
    ): Boolean = false
}
