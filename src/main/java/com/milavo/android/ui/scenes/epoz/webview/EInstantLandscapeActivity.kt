/*
 * Hosts a web game in a landscape WebView and tracks the launch from the session check to the
 * first drawn frame. onResume reads the game id, play type and provider from the intent, then
 * either redirects to login or asks EInstantViewModel to launch. The view model hands back a URL
 * through a callback or through its LiveData, and both paths end in loadGameUrl. The WebView
 * client serves requests from WebViewAssetCache under sessionKey and hides the loading overlay
 * once a real page draws, while the chrome client appends console output to logText for the share
 * and export actions. Error popups with code "misli.900001" trigger refreshLogin, and a successful
 * login result finishes the activity.
 */
package com.milavo.android.ui.scenes.epoz.webview

import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import app.coupon.period.ExportFormat
import app.coupon.period.GameProvider
import app.obreren.EInstantViewModel
import app.push.SessionManager
import com.milavo.android.R
import app.util.FileUtils
import app.util.LogShareHelper
import app.util.WebViewAssetCache
import app.util.WebViewSettings
import app.util.DateUtils
import callbacks.DialogCallback
import com.milavo.android.MyApplication
import com.milavo.domain.util.Resource
import com.milavo.domain.model.ServiceErrorModel
import app.ui.binding.MatchAnimationBinding
import com.milavo.android.ui.scenes.login.LoginActivity
import com.milavo.android.utils.PopupDisplay
import com.milavo.android.utils.Utils
import com.milavo.android.utils.helpers.ScreenTracker
import com.milavo.presentation.remote.model.einsant.EInstantGameLaunchUiModel
import com.milavo.presentation.remote.model.einsant.QuadSevenGameLaunchUiModel
import com.milavo.presentation.util.UiState
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EInstantLandscapeActivity : Hilt_EInstantLandscapeActivity() {

    override val layoutId: Int = R.layout.activity_quad_seven_landscape

    /**
     * Casts the base class's viewModel on every access, so a different view model type would throw
     * ClassCastException.
     */
    private inline val vm get() = viewModel as EInstantViewModel

    private inline val screen get() = binding as MatchAnimationBinding

    /**
     * Holds null until onResume reads the extras, and sessionKey falls back to vm.gameId until
     * then.
     */
    private var gameId: Int? = null
    /**
     * Becomes true on the first frame drawn after a page finishes and never resets, so later page
     * loads leave the overlay hidden.
     */
    private var pageDrawn = false
    /**
     * Console lines are appended here for the life of the activity and are never cleared.
     */
    private var logText = ""

    // Key in the form <engine>-<provider>-<gameId>, "x" standing in for a blank provider
    private val sessionKey: String
        get() {
            val provider = vm.providerName
            val currentGameId = gameId ?: vm.gameId

            // The lists are checked in order, so a provider found in both the SIDEPLAY and
            // QUAD_SEVEN lists gets "sideplay".
            val prefix = when {
                GameProvider.SIDEPLAY.providerList.contains(provider) -> "sideplay"
                GameProvider.QUAD_SEVEN.providerList.contains(provider) -> "quadseven"
                else -> "einstant"
            }

            val normalizedProvider = if (provider.isBlank()) "x" else provider

            // For example, provider "abc" in neither list with gameId 12 gives "einstant-abc-12".
            return "$prefix-$normalizedProvider-$currentGameId"
        }

    override fun getViewModelClass(): Class<EInstantViewModel> = EInstantViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the display awake during play; onDestroy clears the flag.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        screen.lifecycleOwner = this
        // Creates the logs directory up front, before any share or export writes into it.
        FileUtils.ensureLogsDir(this)
        observeState()
        setupWebView()
    }

    override fun onDestroy() {
        super.onDestroy()
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onResume() {
        super.onResume()
        // Bundle.getInt returns 0 when the key is missing, so this is null only when the intent
        // has no extras at all.
        gameId = intent.extras?.getInt("gameId")

        val playType = intent.extras?.getString("playType")
        val provider = intent.extras?.getString("provider")
        // The check repeats on every resume, and only a "FUN" play type skips it.
        if (!SessionManager.isLoggedIn() && playType != "FUN") {
            Utils.startActivity(LoginActivity::class.java, null)
        } else {
            screen.leftIcon.setOnClickListener(::onCloseClicked)
            screen.rightIcon.setOnClickListener(::onShareClicked)
            screen.rightIcon.setOnLongClickListener(::onShareLongClicked)
            // The share listeners stay attached while the icon is hidden.
            screen.rightIcon.visibility = View.GONE

            // A launch runs only when both playType and gameId are present, and it repeats on
            // every resume.
            playType?.let { type ->
                gameId?.let { id ->
                    ScreenTracker.sendScreenView(
                        ScreenTracker.ScreenName.VIRTUAL_EPOZ_PLAY.screenName,
                        gameName = id.toString()
                    )
                    requestGameLaunch(gameId!!, type, provider.orEmpty())
                }
            }
        }
    }

    private fun observeState() {
        // Each handler is bound to this activity's lifecycle, and unobserveState removes them
        // again.
        vm.einstantLiveData.observe(this) { onEInstantLaunchState(it) }
        vm.quadSevenLiveData.observe(this) { onQuadSevenLaunchState(it) }
        vm.loginLiveData.observe(this) { onFinishResource(it) }
    }

    override fun onStop() {
        super.onStop()
        // Observers are dropped on stop and re-added in onRestart, so each registration is matched
        // by one removal.
        unobserveState()
    }

    override fun onRestart() {
        super.onRestart()
        observeState()
    }

    private fun onEInstantLaunchState(state: UiState<*>) {
        // States other than Success and Error are ignored, and the cast throws if the data is not
        // an EInstantGameLaunchUiModel.
        if (state is UiState.Success<*>) {
            (state.data as EInstantGameLaunchUiModel).let { data ->
                data.url?.let { loadGameUrl(it) }
            }
        }
        if (state is UiState.Error) {
            showError(ServiceErrorModel(state.uiError.message, state.uiError.errorCode))
        }
    }

    private fun onQuadSevenLaunchState(state: UiState<*>) {
        if (state is UiState.Success<*>) {
            (state.data as QuadSevenGameLaunchUiModel).let { data ->
                data.authUrl?.let { loadGameUrl(it) }
            }
        }
        if (state is UiState.Error) {
            showError(ServiceErrorModel(state.uiError.message, state.uiError.errorCode))
        }
    }

    /**
     * Only SUCCESS acts, closing the game once refreshLogin has succeeded.
     */
    private fun onFinishResource(resource: Resource<*>) {
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                finish()
            }
            else -> Unit
        }
    }

    private fun onCloseClicked(view: View) {
        finish()
    }

    private fun onShareClicked(view: View) {
        shareLogs()
    }

    private fun onShareLongClicked(view: View): Boolean {
        exportLogs()
        // Returning true consumes the long press, so the click handler does not also fire.
        return true
    }

    private fun shareLogs() {
        val logText = logText
        val currentTimeMillis = System.currentTimeMillis()
        // For gameId 12 at millis 1000 this is "12_1000" followed by the TEXT extension.
        val fileNameTxtFormat = gameId.toString().plus("_$currentTimeMillis").plus(ExportFormat.TEXT.ext)
        FileUtils.writeLogFile(this, fileNameTxtFormat, logText)
        val fileDirPath = "${getExternalFilesDir(null)?.absolutePath}/logs/$fileNameTxtFormat"
        // Zips only this one log file into the external files root, for example "12_1000" with the
        // ZIP extension.
        val fileNameZipFormat = "${getExternalFilesDir(null)?.absolutePath}/${fileNameTxtFormat.substringBefore(ExportFormat.TEXT.ext)}".plus(ExportFormat.ZIP.ext)
        FileUtils.zipFile(fileDirPath, fileNameZipFormat)
        LogShareHelper.share(this, fileNameZipFormat)
    }

    private fun exportLogs() {
        val logText = logText
        val currentTimeMillis = System.currentTimeMillis()
        val fileNameTxtFormat = gameId.toString().plus("_$currentTimeMillis").plus(ExportFormat.TEXT.ext)
        FileUtils.writeLogFile(this, fileNameTxtFormat, logText)
        // Unlike shareLogs, this zips the whole logs directory, so earlier log files go into the
        // shared archive as well.
        val fileDirPath = "${getExternalFilesDir(null)?.absolutePath}/logs"
        val fileNameZipFormat = fileDirPath.plus(ExportFormat.ZIP.ext)
        FileUtils.zipFile(fileDirPath, fileNameZipFormat)
        LogShareHelper.share(this, fileNameZipFormat)
    }

    private fun requestGameLaunch(gameId: Int, playType: String, provider: String) {
        // The view model fields are set before launchGame, and sessionKey also reads providerName
        // and gameId from here.
        vm.gameId = gameId
        vm.mode = playType
        vm.providerName = provider
        vm.launchGame(::loadGameUrl)
    }

    private fun hideLoadingOnPreDraw() {
        // Stops any more listeners from being added after the first draw.
        if (pageDrawn) return
        screen.webView.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // Several listeners can be queued if onPageFinished fires more than once before a
                // draw, so the flag is checked again here.
                if (!pageDrawn) {
                    pageDrawn = true
                    screen.bottomIcon.visibility = View.GONE
                    screen.ballAnim.visibility = View.GONE
                }
                // The listener removes itself after one frame and returns true so that frame still
                // draws.
                screen.webView.viewTreeObserver.removeOnPreDrawListener(this)
                return true
            }
        })
    }

    private fun loadGameUrl(url: String) {
        try {
            screen.webView.loadUrl(url)
        } catch (e: Throwable) {
            // Failures appear in a popup with a null code, so they never trigger refreshLogin.
            Log.w("EInstantLandscapeActivity", "WebView.loadUrl failed", e)
            showError(
                ServiceErrorModel(e.message, null)
            )
        }
    }

    private fun unobserveState() {
        vm.einstantLiveData.removeObservers(this)
        vm.quadSevenLiveData.removeObservers(this)
        vm.loginLiveData.removeObservers(this)
    }

    private fun setupWebView() {
        val webView = screen.webView
        webView.webViewClient = object : WebViewClient() {
            // Returning false lets the WebView load every navigation itself.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean = false
            override fun onLoadResource(view: WebView?, url: String?) { super.onLoadResource(view, url) }
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // A finished "about:blank" does not count as the game page, so the overlay stays
                // visible.
                if (url != "about:blank") {
                    hideLoadingOnPreDraw()
                }
            }
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) { super.onPageStarted(view, url, favicon) }
            override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
                request ?: return null
                // A cache hit is served directly; otherwise the default implementation returns
                // null and the WebView fetches from the network.
                return WebViewAssetCache.interceptRequest(sessionKey, request) ?: super.shouldInterceptRequest(view, request)
            }
        }
        webView.webChromeClient = object : WebChromeClient() {
            override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                consoleMessage?.let {
                    // Each entry is one line such as "<date> - ERROR: message".
                    val consoleStringLine = "${DateUtils.formatDate(MyApplication.getCurrentDate(), "yyyy-MM-dd HH:mm:ss")} - ${consoleMessage.messageLevel().name}: ${consoleMessage.message()}\n"
                    logText = logText.plus(consoleStringLine)
                }
                // Returning true marks the message as handled by this client.
                return true
            }
        }

        WebViewSettings.applyDefaults(webView, true)
    }

    private fun showError(error: ServiceErrorModel?) {
        PopupDisplay.showCallbackPopup(
            this, null, error?.message, null, null,
            object: DialogCallback {
                override fun onConfirm() {
                    // Confirm and cancel act the same way, and a successful refresh reaches
                    // onFinishResource, which closes the activity.
                    if (error?.code == "misli.900001") {
                        vm.refreshLogin()
                    }
                }
                override fun onCancel() {
                    if (error?.code == "misli.900001") {
                        vm.refreshLogin()
                    }
                }
            }
        )
    }
}
