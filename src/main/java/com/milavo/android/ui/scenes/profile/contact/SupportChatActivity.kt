/*
 * Opens the support chat in a WebView once the view model's chat-token request succeeds, or fails
 * with error code "-2". loadSupportChat builds the chat URL and calls setupWebView. After each
 * page finishes, the stored user ID is compared with the current member. On a change, a
 * 'stoptochat' message is posted after one second; chatStopped is then set and the token requested
 * again, so the observer reloads the chat. Page scripts can call JsBridge to close the chat or
 * open other screens, and file inputs go through fileChooserLauncher.
 */
package com.milavo.android.ui.scenes.profile.contact

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.milavo.android.ui.scenes.profile.settings.accountverify.AccountVerifyActivity
import com.milavo.android.utils.Prefs
import com.milavo.android.utils.Utils
import com.milavo.presentation.remote.model.help.SupportChatTokenUiModel
import com.milavo.presentation.util.UiState
import dagger.hilt.android.AndroidEntryPoint
import app.util2.DeviceInfo
import app.extensions.orDefault
import app.ui.binding.ActionBarWebBinding
import app.resources3.ResourceIdsPrimary
import app.push.SessionManager
import support.chat.SupportChatViewModel
import app.network.urls.GameWebUrls
import app.network.ServerAddress

@AndroidEntryPoint
class SupportChatActivity : HiltSupportChatActivity() {
    override val layoutId: Int
        get() = ResourceIdsPrimary.webViewLayout
    private var token: String? = null
    private var fileCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Set once the stop message has been evaluated; the next onPageStarted consumes it, so the
     * closing check is skipped for that one reload.
     */
    private var chatStopped: Boolean = false

    /**
     * Registered as a property initializer, so registration happens before the activity starts, as
     * the Activity Result API requires. A cancel answers the WebView callback with null, and
     * WebView treats that as a cancelled chooser.
     */
    private val fileChooserLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_CANCELED) {
                fileCallback?.onReceiveValue(null)
                fileCallback = null
                return@registerForActivityResult
            }
            fileCallback?.let { callback ->
                val data = result.data.takeIf {
                    intent != null && result.resultCode == Activity.RESULT_OK
                }
                @Suppress("UNCHECKED_CAST")
                val uris = arrayOf(data?.data) as Array<Uri>
                callback.onReceiveValue(uris)
                fileCallback = null
            }
        }

    override fun getViewModelClass(): Class<SupportChatViewModel> {
        return SupportChatViewModel::class.java
    }

    private val chatViewModel get() = viewModel as SupportChatViewModel

    private val webBinding get() = binding as ActionBarWebBinding

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        chatViewModel.loadSupportChatToken()
        // Each later Success or matching Error emission from this observer loads the chat again,
        // including the emissions caused by onStopMessageSent.
        observeUiState()
    }

    private fun observeUiState() {
        chatViewModel.uiState.observe(this) {
            when (it) {
                is UiState.Success -> {
                    token = (it.data as SupportChatTokenUiModel).token
                    loadSupportChat()
                }

                is UiState.Error -> {
                    // Error code "-2" still opens the chat, using whatever token an earlier
                    // success stored, or none.
                    if (it.uiError.errorCode == "-2") {
                        loadSupportChat()
                    }
                }

                else -> Unit
            }
        }
    }

    /**
     * Runs on every chat load, so clients, settings and the bridge are assigned again before each
     * loadUrl.
     */
    private fun setupWebView(url: String) {

        val webView = webBinding.webView

        webView.apply {
            webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    url: String
                ): Boolean = false

                override fun onLoadResource(view: WebView?, url: String?) {
                    super.onLoadResource(view, url)
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    if (chatStopped) {
                        chatStopped = false
                    } else {
                        // A page whose URL contains that segment closes the activity as it starts
                        // loading, except for the first load after a stop message.
                        if (url?.contains("haqqimizda") == true) {
                            finish()
                        }
                    }
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    syncUserIdentity()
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
                            type = "*/*"
                        }
                    fileChooserLauncher.launch(Intent.createChooser(intent, "File Chooser"))
                    return true
                }
            }

            isVerticalScrollBarEnabled = true

            settings.apply {
                javaScriptEnabled = true
                // Exposes JsBridge to page scripts under the name "JSBridge"; only its
                // @JavascriptInterface methods can be called.
                addJavascriptInterface(JsBridge(this@SupportChatActivity), "JSBridge")
                javaScriptCanOpenWindowsAutomatically = false
                loadWithOverviewMode = true
                databaseEnabled = true
                domStorageEnabled = true
            }

            // Third-party cookies are allowed for this WebView only, and cookies in general for
            // the app.
            CookieManager.getInstance().setAcceptThirdPartyCookies(this, true)
            CookieManager.getInstance().setAcceptCookie(true)

            loadUrl(url)
        }
    }

    /**
     * Uses "logout" when no member is signed in, and the member's externalId (or an empty value)
     * otherwise. Example: stored "A" and now signed out gives "logout"; since that differs, a stop
     * is scheduled. An empty stored value never triggers a stop. The new ID is saved on every page
     * finish.
     */
    private fun syncUserIdentity() {
        val preferences = Prefs.getInstance()
        val lastUserId = preferences.getString("USER_EXTERNAL_ID", "")
        val newUserId = if (SessionManager.getMember() != null) {
            SessionManager.getMember()?.externalId ?: ""
        } else {
            "logout"
        }

        if (!lastUserId.isNullOrEmpty() && lastUserId != newUserId) {
            // Kullanıcı değişti, WebView'da reload atılmalı
            scheduleStopMessage()
        }

        // Yeni kullanıcı ID'sini kaydet
        Prefs.getInstance().putString("USER_EXTERNAL_ID", newUserId)
    }

    private fun scheduleStopMessage() {
        // Delays the stop message by 1000 ms on the main looper.
        Handler(Looper.getMainLooper()).postDelayed({
            sendStopToChat()
        }, 1000)
    }

    private fun sendStopToChat() {
        // The evaluation callback runs only after the script has run, so the token reload always
        // follows the posted message.
        webBinding.webView.evaluateJavascript("javascript:window.postMessage('stoptochat', '*')") {
            onStopMessageSent()
        }
    }

    private fun onStopMessageSent() {
        // The flag must be set before the token reload, so the resulting onPageStarted sees it.
        chatStopped = true
        chatViewModel.loadSupportChatToken()
    }

    private fun loadSupportChat() {
        val initialUrl = GameWebUrls.webChatUrl(
            userName = SessionManager.getMember()?.firstName.orDefault("undefined"),
            memberCode = SessionManager.getMember()?.externalId.orDefault("undefined"),
            token = token.orEmpty()
        )

        // The "{source}" placeholder in the chat URL is filled with device info after the URL is
        // built; the chat's address goes through the server address setting, its query as built.
        val url = initialUrl.replace("{source}", DeviceInfo.getBasicInfo(applicationContext))
        setupWebView(ServerAddress.of(url.substringBefore('?')) + url.substring(url.indexOf('?')))
    }

    /**
     * Inner class, so its methods can call the activity's finish(). WebView calls these methods
     * from its own background thread rather than the main thread.
     */
    inner class JsBridge(private val context: Context) {
        @JavascriptInterface
        fun closeSupportChat() {
            finish()
        }

        @JavascriptInterface
        fun redirectValidateAccount() {
            Utils.startActivityWithFlags(AccountVerifyActivity::class.java, null, false)
        }

        @JavascriptInterface
        fun redirectFaqDeposit() {
            dynamicLinksManager.setAvatarName("/komek-webview/pul-kocur")
        }
    }

    companion object {
        const val requestCode = 8
    }
}
