/*
 * Shows a web page as a transparent floating popup window that has a close button. The window
 * ignores touches until the page is first committed visibly, then shows the close button and
 * accepts input. Closing comes from either the toolbar button or a "close" action sent by the
 * page, and a finished load clears the pending popup in the state manager.
 */
package com.obsalio

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Internal implementation for showing Popup
 */
internal class ObsalioWebViewPopupActivity : BaseWebViewActivity() {

    companion object {
        /**
         * The only web action the page can send that this popup handles; any other action is
         * logged as an error.
         */
        private const val KEY_TOOLBAR_CANCEL = "close"
    }

    override fun getLayoutResId(): Int = R.layout.obsalio_layout_activity_web_view

    override fun onCreateAdditionalSetup() {
        findViewById<View>(R.id.obsalio_web_view_toolbar_cancel).setOnClickListener { finish() }
        setPopupWindowStyle()
    }

    /**
     * Wrap-content in both directions sizes the window to the page layout instead of the full
     * screen.
     */
    private fun setPopupWindowStyle() {
        val popupWidth: Int = ViewGroup.LayoutParams.WRAP_CONTENT
        val popupHeight: Int = ViewGroup.LayoutParams.WRAP_CONTENT

        val params = window.attributes
        params.width = popupWidth
        params.height = popupHeight
        window.attributes = params
    }

    override fun setupWindow() {
        // Touches pass through until the page becomes visible
        window.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // The content view is padded by the system bar insets so the popup does not draw under the
        // status or navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(android.R.id.content)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
    }

    override fun createWebActionListener() = object : WebActionListener {
        override fun onActionTriggered(action: String) {
            if (action == KEY_TOOLBAR_CANCEL) {
                finish()
            } else {
                NMSDKModule.getLogger().e("Unknown action was triggered by WebActionListener")
            }
        }
    }

    override fun createWebViewCallback() = object : ObsalioWebViewCallback {
        // Returning false lets the WebView load every URL itself.
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            return false
        }

        // Fires when the page is first drawn: the close button appears and the touch block set in
        // setupWindow is lifted.
        override fun onPageCommitVisible(view: WebView, url: String) {
            findViewById<View>(R.id.obsalio_web_view_toolbar_cancel).visibility = View.VISIBLE
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }

        override fun onPageLoaded(view: WebView, url: String) {
            NMSDKModule.getLogger().i("Popup page load was completed for $url")
            // Loading is treated as showing the popup, so the pending popup is removed from state
            // here.
            NMSDKModule.getStateManager().removePopup()
        }
    }
}
