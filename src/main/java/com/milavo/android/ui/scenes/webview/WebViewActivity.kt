/*
 * Hosts a WebView for an address passed in the launching Intent, optionally puts a login screen in
 * front of it, and then hands the session token to the loaded page. onCreate reads the extras
 * first, because the title, the login flag and the address all come from them. If login is
 * required and no session exists, LoginActivity is started, and the page loads only when
 * onActivityResult sees RESULT_OK. setupWebView installs a client whose onPageFinished calls
 * injectAuthToken for pages on the starting address's origin, and that method retries posting the
 * token until the page accepts it or five attempts fail.
 */
package com.milavo.android.ui.scenes.webview

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.webkit.WebView
import android.webkit.WebViewClient
import com.milavo.android.ui.scenes.login.LoginActivity
import com.milavo.android.utils.Utils
import com.milavo.android.utils.VideoModalBridge
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.ActionBarWebBinding
import app.extensions.withAndroidQuery
import app.extensions.valueOrDefault
import app.profile.ProfileViewModel
import com.milavo.presentation.base.BaseViewModel
import app.resources3.ResourceIdsPrimary
import app.push.SessionManager
import app.network.ServerAddress

@AndroidEntryPoint
class WebViewActivity : HiltWebViewActivity() {

    /**
     * Set from the "canGoBack" extra; back presses walk the web history only while this is true.
     */
    private var canGoBack = false
    private var retryCount = 0
    /**
     * Defaults to true, so an Intent without extras still requires login.
     */
    private var isLoginRequired = true
    private var url = ""
    private var title = ""

    override val layoutId: Int
        get() = ResourceIdsPrimary.webViewLayout

    override fun getViewModelClass(): Class<out BaseViewModel> = ProfileViewModel::class.java

    private val webBinding: ActionBarWebBinding
        get() = binding as ActionBarWebBinding

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 1 is the request code passed in openLogin; a cancelled or failed login closes the screen
        // rather than showing the page.
        if (requestCode == 1) {
            try {
                if (resultCode == Activity.RESULT_OK) {
                    setupWebView(url)
                } else {
                    finish()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onBackPressed() {
        // Both checks must pass, the WebView having history and the caller having allowed history
        // navigation; otherwise back leaves the activity.
        if (webBinding.webView.canGoBack() && canGoBack) {
            webBinding.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webBinding.lifecycleOwner = this
        readIntentData()
        setupToolbar()
        if (isLoginRequired && !SessionManager.isLoggedIn()) {
            openLogin()
        } else {
            setupWebView(url)
        }
    }

    private fun readIntentData() {
        intent?.let {
            // With no extras every field keeps its initial value, so url stays empty.
            if (it.extras != null) {
                url = ServerAddress.of(intent.extras?.getString("url").orEmpty().withAndroidQuery())
                title = intent.extras?.getString("title").orEmpty()
                isLoginRequired = intent.extras?.getBoolean("isLoginRequire", true).valueOrDefault(true)
                canGoBack = intent.extras?.getBoolean("canGoBack").valueOrDefault(false)
            }
        }
    }

    private fun setupToolbar() {
        webBinding.actionBar.setTitle(title)
        webBinding.actionBar.setBackgroundColor(Color.TRANSPARENT)
    }

    private fun openLogin() {
        Utils.startActivityForResult(
            LoginActivity::class.java,
            1,
            null,
            false
        )
    }

    private fun setupWebView(url: String) {
        webBinding.webView.webViewClient = object : WebViewClient() {
            // Returning true cancels the navigation and nothing else handles it, so links
            // containing m.youtube.com are not followed inside this WebView.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                if (url.contains("m.youtube.com")) {
                    return true
                }
                return false
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                // Only scheme and authority are compared, so another path on the starting host
                // gets the token, while a page on another host or port does not.
                if (isLoginRequired && SessionManager.isLoggedIn() &&
                    originOf(url) == originOf(this@WebViewActivity.url)
                ) {
                    injectAuthToken()
                }
            }
        }

        webBinding.webView.isVerticalScrollBarEnabled = true

        webBinding.webView.settings.javaScriptEnabled = true
        webBinding.webView.settings.javaScriptCanOpenWindowsAutomatically = false
        webBinding.webView.settings.loadWithOverviewMode = true
        webBinding.webView.settings.domStorageEnabled = true

        // Scripts in loaded pages can call the bridge's exposed methods through the global name
        // Android.
        webBinding.webView.addJavascriptInterface(VideoModalBridge(this), "Android")
        webBinding.webView.loadUrl(url)
    }

    private fun originOf(address: String): String {
        val uri = Uri.parse(address)
        return "${uri.scheme}://${uri.authority}"
    }

    private fun injectAuthToken() {
        // Resetting here gives each finished page a fresh round of attempts.
        retryCount = 0
        val origin = originOf(url)
        val handler = Handler(Looper.getMainLooper())

        handler.post(object : Runnable {
            override fun run() {
                // Each failure increments retryCount and reposts after one second, so attempts run
                // at about 0, 1, 2, 3 and 4 seconds and the sixth run stops here at 5.
                if (retryCount >= 5) return

                val token = SessionManager.getAuthToken()?.accessToken
                // With no token the runnable returns without rescheduling, so no further attempts
                // are made for this page.
                if (token.isNullOrEmpty()) return

                val script = """
                try {
                    window.postMessage({token: '$token'}, '$origin');
                    true
                } catch (e) {
                    false
                }
            """.trimIndent()

                // The callback gets the script's last value as a JSON string, so success arrives
                // as the text "true"; anything else, including the false from the catch block,
                // counts as a failure.
                webBinding.webView.evaluateJavascript(script) { result ->
                    if (result == "true") {
                        // The runnable is reposted only on failure, so after success no further
                        // attempt follows.
                        retryCount = -1
                    } else {
                        retryCount++
                        handler.postDelayed(this, 1000)
                    }
                }
            }
        })
    }
}
