/*
 * Hosts a game page in a WebView and fills the header with game name, balance and log-share
 * actions. On each resume it reads the game's id, play type and provider from the intent, then
 * stores them on the view model before asking it to launch the game. Launch results come back
 * through LiveData observers or a bridge callback, and each path ends in loadGameUrl. Requests
 * from the page are first offered to an asset cache under a key made from provider and game id.
 * Console output is gathered in memory and can be shared as a zip.
 */
package com.milavo.android.ui.scenes.epoz.webview

import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import callbacks.DialogCallback
import app.coupon.period.ExportFormat
import app.coupon.period.GameProvider
import app.push.SessionManager
import app.util.DateUtils
import app.util.FileUtils
import app.util.LogShareHelper
import app.util.WebViewAssetCache
import app.util.WebViewSettings
import app.obreren.EInstantViewModel
import com.milavo.android.MyApplication
import com.milavo.android.R
import com.milavo.android.models.Balance
import com.milavo.domain.util.Resource
import com.milavo.domain.model.ServiceErrorModel
import app.ui.binding.AbstractGameHeaderBinding
import com.milavo.android.ui.scenes.login.LoginActivity
import com.milavo.android.utils.PopupDisplay
import com.milavo.android.utils.Utils
import com.milavo.android.utils.helpers.ScreenTracker
import com.milavo.presentation.remote.model.einsant.EInstantGameLaunchUiModel
import com.milavo.presentation.remote.model.einsant.QuadSevenGameLaunchUiModel
import com.milavo.presentation.util.UiState
import dagger.hilt.android.AndroidEntryPoint

/**
 * Portrait activity for EPOZ games. Displays WebView and game info.
 */
@AndroidEntryPoint
class EInstantPortraitActivity : Hilt_EInstantPortraitActivity() {

    override val layoutId: Int
        get() = R.layout.abstract_game_header

    private inline val vm get() = viewModel as EInstantViewModel

    private inline val screen get() = binding as AbstractGameHeaderBinding

    /**
     * Read from the intent on each resume. It is null only when the intent has no extras, because
     * Bundle.getInt gives 0 for a missing key.
     */
    var gameId: Int? = null
    /**
     * Grows with every console message for the activity's whole life. It is never trimmed, so each
     * shared file holds everything since creation.
     */
    var logText = ""
    /**
     * Set on the first pre-draw after a real page finishes, so the loading icon and animation are
     * hidden only once.
     */
    private var viewReady = false

    override fun getViewModelClass() = EInstantViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Keep device awake
        window.addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // Lets data-binding expressions in the layout follow this activity's lifecycle.
        binding.lifecycleOwner = this

        // Makes sure the logs directory exists before any share action writes into it.
        FileUtils.ensureLogsDir(this)

        observeViewModel()
        setupWebView()
    }


    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the flag added in onCreate, so the screen may sleep again once the game
        // closes.
        window.clearFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onResume() {
        super.onResume()

        gameId = intent.extras?.getInt("gameId")
        val playType = intent.extras?.getString("playType")
        val provider = intent.extras?.getString("provider")

        // Only "FUN" play may go on without a session. Any other play type, including a missing
        // one, opens login and skips the header and launch.
        if (!SessionManager.isLoggedIn() && playType != "FUN") {
            Utils.startActivity(LoginActivity::class.java, null)
            return
        }

        screen.headerView.also { h ->
            h.setGameName(intent.extras?.getString("gameName"))
            h.backButtonClickListener = { finishActivity() }
            h.openShareListener = { onShareClick() }
            h.openShareLongListener = { onShareLongClick() }
            h.reloadButtonClickListener = { onReloadClick() }
            // Balance is shown and loaded only for a logged-in user, so guest play never asks for
            // a profile.
            h.setBalanceVisibility(SessionManager.isLoggedIn())
            if (SessionManager.isLoggedIn()) {
                vm.loadProfile()
            }

        }

        // Runs on every resume, so returning to the activity asks for a fresh launch and reloads
        // the game URL.
        if (playType != null) {
            // With no gameId there is nothing to launch, so tracking and launch are both skipped.
            val id = gameId ?: return
            ScreenTracker.sendScreenView(
                ScreenTracker.ScreenName.VIRTUAL_EPOZ_PLAY.screenName,
                gameName = id.toString()
            )
            requestGameLaunch(
                gameId = id,
                mode = playType,
                providerName = provider.orEmpty()
            )
        }
    }

    private fun setupWebView() {
        screen.webView.also { webView ->
            webView.webViewClient = object : WebViewClient() {


                override fun onLoadResource(view: WebView?, url: String?) {
                    super.onLoadResource(view, url)
                }

                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    // Let the WebView load every URL itself
                    return false
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    // The blank page fires this too. Skipping it keeps the loader up until real
                    // game content has finished.
                    if (url != "about:blank") {
                        hideLoadingOnPreDraw()
                    }
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)

                }

                override fun shouldInterceptRequest(
                    view: WebView?,
                    request: WebResourceRequest?
                ): WebResourceResponse? {
                    // With no request there is nothing to look up, so null lets the WebView load
                    // normally.
                    val req = request ?: return null
                    val key = buildInterceptKey()
                    // If the cache gives no response for this key, the default handling loads the
                    // resource from the network.
                    return WebViewAssetCache.interceptRequest(key, req)
                        ?: super.shouldInterceptRequest(view, request)
                }
            }

            webView.webChromeClient = object : WebChromeClient() {
                override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                    consoleMessage?.let {
                        // Each line looks like "<yyyy-MM-dd HH:mm:ss> - ERROR: message" followed
                        // by a newline.
                        logText += DateUtils.formatDate(MyApplication.getCurrentDate(), "yyyy-MM-dd HH:mm:ss") + " - " +
                                it.messageLevel().name + ": " + it.message() + "\n"
                    }
                    // Returning true marks the message as handled here instead of passing it on to
                    // the default console handling.
                    return true
                }
            }
            // Applied after both clients are set, with inline media autoplay turned on for game
            // audio and video.
            WebViewSettings.applyDefaults(webView = screen.webView, enableInlineMediaAutoplay = true)
        }
    }

    /**
     * Called from onCreate and again from onRestart, because onStop detaches all four observers.
     */
    private fun observeViewModel() {
        vm.einstantLiveData.observe(this) { handleEInstantState(it) }
        vm.quadSevenLiveData.observe(this) { handleQuadSevenState(it) }
        vm.loginLiveData.observe(this) { onCloseResource(it) }
        vm.profileLiveData.observe(this) { updateBalance(it) }
    }

    private fun requestGameLaunch(gameId: Int, mode: String, providerName: String) {
        // These must be set before launchGame so the view model and buildInterceptKey see the
        // current game and provider.
        vm.gameId = gameId
        vm.mode = mode
        vm.providerName = providerName
        // Besides this callback, launch results may also arrive through einstantLiveData or
        // quadSevenLiveData. Every path ends in loadGameUrl.
        vm.launchGame { payload ->
            loadUrlFromBridge(payload)
        }
    }

    private fun handleEInstantState(state: UiState<EInstantGameLaunchUiModel>) {
        if (state is UiState.Success) {
            // A success without a URL does nothing, so the loader stays visible.
            state.data.url?.let { loadGameUrl(it) }
        }

        if (state is UiState.Error) {
            showErrorDialog(ServiceErrorModel(state.uiError.message, state.uiError.errorCode))
        }
    }

    private fun handleQuadSevenState(state: UiState<QuadSevenGameLaunchUiModel>) {
        if (state is UiState.Success) {
            // The authUrl is used here, not a plain url, for this provider's launch result.
            state.data.authUrl?.let { loadGameUrl(it) }
        }
        if (state is UiState.Error) {
            showErrorDialog(ServiceErrorModel(state.uiError.message, state.uiError.errorCode))
        }
    }

    private fun loadGameUrl(url: String) {
        // loadUrl exceptions are caught so a bad URL shows an error dialog instead of crashing the
        // activity.
        runCatching {
            screen.webView.loadUrl(url)
        }.onFailure { throwable ->
            Log.w("EInstantPortraitActivity", "WebView.loadUrl failed", throwable)
            // The code is null, so this dialog never triggers the login refresh.
            showErrorDialog(ServiceErrorModel(throwable.message, null))
        }
    }

    private fun loadUrlFromBridge(payload: String) {
        val url = payload
        loadGameUrl(url)
    }

    private fun finishActivity() {
        finish()
    }

    private fun onShareClick() {
        shareLogFile()
    }

    private fun onShareLongClick() {
        shareLogDirectory()
    }


    private fun onReloadClick() {
        vm.loadProfile()
    }

    /**
     * Must list the same four LiveData as observeViewModel. Any one left out would get a second
     * observer after onRestart.
     */
    private fun removeObservers() {
        vm.einstantLiveData.removeObservers(this)
        vm.quadSevenLiveData.removeObservers(this)
        vm.loginLiveData.removeObservers(this)
        vm.profileLiveData.removeObservers(this)
    }

    private fun shareLogFile() {
        val timestamp = System.currentTimeMillis().toString()
        // Example: gameId 42 and timestamp 123 give "42_123" plus the TEXT ext. A null gameId
        // yields "null_123".
        val baseName = gameId.toString() + "_" + timestamp
        val exportFormat = ExportFormat.TEXT
        val fileName = baseName.plus(exportFormat.ext)
        FileUtils.writeLogFile(this, fileName, logText)
        val logFilePath = "${getExternalFilesDir(null)?.absolutePath}/logs/$fileName"
        // The zip sits next to the logs directory and reuses the base name. "42_123" plus TEXT ext
        // becomes "42_123" plus ZIP ext.
        val zipPath = "${getExternalFilesDir(null)?.absolutePath}/${fileName.substringBeforeLast(exportFormat.ext)}".plus(ExportFormat.ZIP.ext)
        FileUtils.zipFile(logFilePath, zipPath)
        LogShareHelper.share(this, zipPath)
    }

    private fun shareLogDirectory() {
        val timestamp = System.currentTimeMillis().toString()
        val baseName = gameId.toString() + "_" + timestamp
        val fileName = baseName.plus(ExportFormat.TEXT.ext)
        // The current log is written into the logs directory first, so the zip of the whole
        // directory also holds this session.
        FileUtils.writeLogFile(this, fileName, logText)
        val logDirPath = "${getExternalFilesDir(null)?.absolutePath}/logs"
        // The zip path is the logs directory path plus the ZIP ext, so each long press writes to
        // the same zip path.
        val zipPath = "${getExternalFilesDir(null)?.absolutePath}/logs".plus(ExportFormat.ZIP.ext)
        FileUtils.zipFile(logDirPath, zipPath)
        LogShareHelper.share(this, zipPath)
    }

    private fun showErrorDialog(errorModel: ServiceErrorModel?) {
        PopupDisplay.showCallbackPopup(
            this, null, errorModel?.message, null, null,
            object : DialogCallback {
                override fun onConfirm() {
                    // Both buttons act the same. Only this exact error code starts a login
                    // refresh, and any other code just closes the dialog.
                    if (errorModel?.code == "misli.900001") {
                        vm.refreshLogin()
                    }
                }

                override fun onCancel() {
                    if (errorModel?.code == "misli.900001") {
                        vm.refreshLogin()
                    }
                }
            }
        )
    }

    /**
     * Handles the login refresh result. Only success closes the game, and error or loading leave
     * the screen unchanged.
     */
    private fun onCloseResource(state: Resource<Any>) {
        when (state.status) {
            Resource.Status.SUCCESS -> {
                finishActivity()
            }

            Resource.Status.ERROR -> {

            }

            Resource.Status.LOADING -> {

            }

            else -> Unit
        }
    }


    override fun onRestart() {
        super.onRestart()
        // Observers are removed in onStop, so they are attached again on every return.
        observeViewModel()
    }

    override fun onStop() {
        super.onStop()
        removeObservers()
    }

    private fun updateBalance(state: Resource<Balance>) {
        // Non-success states leave the last balance on screen. A missing data object passes null
        // to the header.
        if (state.status == Resource.Status.SUCCESS) {
            screen.headerView.setBalance(state.data?.totalAmount)
        }
    }

    private fun hideLoadingOnPreDraw() {
        // Stops a second listener from being added when later pages finish.
        if (viewReady) return

        screen.webView.also {
            it.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    if (!viewReady) {
                        viewReady = true
                        screen.icon.visibility = View.GONE
                        screen.ballAnim.visibility = View.GONE
                    }

                    // The listener removes itself after one pass. Returning true lets the current
                    // frame draw.
                    it.viewTreeObserver.removeOnPreDrawListener(this)
                    return true
                }
            })
        }
    }

    private fun buildInterceptKey(): String {
        val provider = vm.providerName
        // Falls back to the view model's id when the activity field is still null.
        val id = gameId ?: vm.gameId
        val base = when {
            GameProvider.SIDEPLAY.providerList.contains(provider) -> "sideplay"
            GameProvider.QUAD_SEVEN.providerList.contains(provider) -> "quadseven"
            else -> "einstant"
        }
        // Example: provider "abc", found in neither list, with id 42 gives "einstant-abc-42". A
        // blank provider gives "einstant-x-42".
        val safeProvider = if (provider.isBlank()) "x" else provider
        return "$base-$safeProvider-$id"
    }
}
