/*
 * Shows a contact page in a WebView and hands the session's access token to it through
 * window.postMessage once a same-origin page finishes loading for a logged-in user. onCreate
 * builds the start URL and passes it to setupWebView, which installs the clients, records the page
 * origin and loads the URL. onPageFinished checks login and origin, then starts injectAuthToken's
 * retry loop on the main looper. For image picking, onShowFileChooser stores the WebView callback
 * in fileCallback and opens a chooser, and onActivityResult answers that callback and clears it.
 */
package com.milavo.android.ui.scenes.profile.contact

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import dagger.hilt.android.AndroidEntryPoint
import app.extensions.withAndroidQuery
import app.ui.binding.ActionBarWebBinding
import app.resources3.ResourceIdsPrimary
import app.push.SessionManager
import app.network.ServerAddress
import support.chat.SupportChatViewModel

@AndroidEntryPoint
class ContactActivity : HiltContactActivity() {
    override val layoutId: Int
        get() = ResourceIdsPrimary.webViewLayout

    private var fileCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Shared by every run of the injection loop: reset to 0 on each start, raised on each failed
     * attempt, and set to -1 once the page confirms.
     */
    private var retryCount = 0
    private val fileChooserRequestCode = 1
    /**
     * Origin of the start URL, fixed in setupWebView; it both decides which finished pages get the
     * token and serves as postMessage's target origin.
     */
    private var pageOrigin: String? = null

    private fun originOf(url: String?): String? {
        val uri = url?.let { Uri.parse(it) } ?: return null
        val scheme = uri.scheme ?: return null
        val host = uri.host ?: return null
        return if (uri.port == -1) "$scheme://$host" else "$scheme://$host:${uri.port}"
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)

        // A cancelled result answers any pending callback with an empty array, so the page's file
        // input is released rather than left waiting.
        if (resultCode == Activity.RESULT_CANCELED) {
            fileCallback?.onReceiveValue(emptyArray())
        } else {
            if (requestCode == fileChooserRequestCode) {
                if (fileCallback == null) return
                @Suppress("UNCHECKED_CAST")
                val uris = arrayOf(
                    data.takeIf {
                        intent != null && resultCode == Activity.RESULT_OK
                    }?.data
                ) as Array<Uri>
                fileCallback?.onReceiveValue(uris)
            }
        }
        // Cleared on every path past the early return, so the next chooser request starts with no
        // stale callback.
        fileCallback = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupWebView(ServerAddress.of("https://www.lottery.example/elaqe-webview".withAndroidQuery()))
    }

    override fun getViewModelClass(): Class<SupportChatViewModel> {
        return SupportChatViewModel::class.java
    }

    private val webBinding get() = binding as ActionBarWebBinding

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView(url: String) {

        val webView = webBinding.webView
        pageOrigin = originOf(url)

        webView.apply {
            webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    url: String,
                ): Boolean = false

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    if (!SessionManager.isLoggedIn()) {
                        return
                    }
                    // The token goes out only when the finished page has the start URL's origin; a
                    // null origin or a navigation to another origin skips injection.
                    if (pageOrigin == null || originOf(url) != pageOrigin) {
                        return
                    }
                    injectAuthToken()
                }
            }

            webChromeClient = object : WebChromeClient() {
                override fun onShowFileChooser(
                    webView: WebView?,
                    filePathCallback: ValueCallback<Array<Uri>>?,
                    fileChooserParams: WebChromeClient.FileChooserParams?
                ): Boolean {
                    fileCallback = filePathCallback
                    val intent =
                        Intent(Intent.ACTION_GET_CONTENT).apply {
                            addCategory(Intent.CATEGORY_OPENABLE)
                            type = "image/*"
                        }
                    startActivityForResult(
                        Intent.createChooser(intent, "File Chooser"),
                        fileChooserRequestCode
                    )
                    // Returning true tells WebView that this activity will answer filePathCallback
                    // itself, through onActivityResult.
                    return true
                }
            }

            isVerticalScrollBarEnabled = true

            settings.apply {
                javaScriptEnabled = true
                javaScriptCanOpenWindowsAutomatically = false
                loadWithOverviewMode = true
                domStorageEnabled = true
            }

            loadUrl(url)
        }
    }

    // Posts the access token to the page, retrying every second (at most 5 times) until the page returns "true".
    private fun injectAuthToken() {
        retryCount = 0
        // The loop runs on the main looper, which evaluateJavascript needs, and the first attempt
        // is posted at once.
        val handler = Handler(Looper.getMainLooper())
        handler.post(object : Runnable {
            override fun run() {
                if (retryCount >= 5) {
                    return
                }

                val token = SessionManager.getAuthToken()?.accessToken
                // Token and origin are read again on each attempt; an empty token or a null origin
                // ends the loop without retrying.
                val origin = pageOrigin ?: return
                if (!token.isNullOrEmpty()) {
                    val js = """
                try {
                    window.postMessage({token: '$token'}, '$origin');
                    true
                } catch (e) {
                    false
                }
            """.trimIndent()

                    // evaluateJavascript reports the script's last value as JSON, so the try
                    // block's true arrives as the string "true". Any other result reposts this
                    // runnable after 1000 ms; after five failures retryCount is 5 and the next run
                    // returns.
                    webBinding.webView.evaluateJavascript(js) { result ->
                        if (result == "true") {
                            retryCount = -1
                        } else {
                            retryCount++
                            handler.postDelayed(this, 1000)
                        }
                    }
                }
            }
        })
    }
}
