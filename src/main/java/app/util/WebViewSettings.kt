/*
 * Applies a shared WebView setup: a white background, a vertical scrollbar, and JavaScript and DOM
 * storage turned on. Scripts may not open windows, and third-party cookies are accepted. Any
 * Throwable is logged and swallowed, which can leave the WebView partly configured.
 */
package app.util

import android.graphics.Color
import android.os.Build
import android.util.Log
import android.webkit.CookieManager
import android.webkit.WebView

object WebViewSettings {

    private const val TAG = "LumoWebViewSettings"

    fun applyDefaults(
        webView: WebView,
        enableInlineMediaAutoplay: Boolean = false,
    ) {
        try {
            webView.setBackgroundColor(Color.WHITE)
            webView.isVerticalScrollBarEnabled = true

            webView.settings.apply {
                javaScriptEnabled = true

                javaScriptCanOpenWindowsAutomatically = false
                loadWithOverviewMode = true
                domStorageEnabled = true

                // Let media start playing without a user gesture.
                if (enableInlineMediaAutoplay) {
                    mediaPlaybackRequiresUserGesture = false
                }
            }

            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Available from O on; the second argument lets the renderer drop in priority
                // while the app is not visible.
                webView.setRendererPriorityPolicy(
                    WebView.RENDERER_PRIORITY_IMPORTANT,
                    true,
                )
            }
        } catch (t: Throwable) {
            Log.w(TAG, "applyDefaults failed; falling back to system defaults", t)
        }
    }
}
