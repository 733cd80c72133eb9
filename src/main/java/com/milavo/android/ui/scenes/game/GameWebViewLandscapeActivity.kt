/*
 * Runs one game full-screen in a landscape WebView, showing a loading animation until the game
 * draws. onCreate reads the intent extras, wires the views, observes the view model and configures
 * the WebView. onResume checks the session and calls trackGameStart, which sends a screen view and
 * then either asks the view model for a launch (BINGO, NSOFT) or loads a URL from GameWebUrls.
 * View-model results reach loadGameUrl; when a GameLaunchConfig comes with them, about:blank is
 * loaded and onPageFinished injects a starter script built from launchConfig. Console output
 * builds up in logs, which the share actions write to a file, zip and share.
 */
package com.milavo.android.ui.scenes.game

import jaldarix.CybeMexAdapter
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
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
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Observer
import com.milavo.android.MyApplication
import com.milavo.android.R
import app.coupon.period.ExportFormat
import app.coupon.period.GameType
import com.milavo.android.models.Balance
import com.milavo.android.models.GameLaunchConfig
import com.milavo.android.models.HeaderCybeMex
import com.milavo.domain.util.Resource
import com.milavo.domain.model.ServiceErrorModel
import com.milavo.android.ui.scenes.coupons.digitalgameshareddetail.CybeMexSharedDetailActivity
import com.milavo.android.ui.scenes.login.LoginActivity
import com.milavo.android.utils.PopupDisplay
import com.milavo.android.utils.Utils
import com.milavo.android.utils.helpers.CybeMexHeaders
import com.milavo.android.utils.helpers.buildGameStarterScript
import com.milavo.android.utils.helpers.ScreenTracker
import com.milavo.presentation.remote.model.einsant.BingoGameLaunchUiModel
import com.milavo.presentation.remote.model.einsant.PrepareWebViewUiModel
import com.milavo.presentation.util.UiState
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.AbstractBallAnimBinding
import app.extensions.withAndroidParam
import app.extensions.withAndroidQuery
import app.extensions.append
import app.extensions.copyOrEmpty
import app.extensions.handleResultWithProgress
import kotlin.jvm.internal.FunctionAdapter
import callbacks.DialogCallback
import app.push.SessionManager
import app.util.DateUtils
import app.util.FileUtils
import app.util.LogShareHelper
import app.util.WebViewAssetCache
import app.util.WebViewSettings
import app.network.urls.GameWebUrls
import app.webview.GameWebViewViewModel

@AndroidEntryPoint
class GameWebViewLandscapeActivity :
    Hilt_GameWebViewLandscapeActivity() {

    override val layoutId: Int = R.layout.activity_game_web_view_landscape
    override fun getViewModelClass(): Class<GameWebViewViewModel> = GameWebViewViewModel::class.java

    /**
     * Casts the inherited viewModel again on every access; getViewModelClass names this same
     * class.
     */
    private inline val vm get() = viewModel as GameWebViewViewModel

    /**
     * The layout named by layoutId must produce an AbstractBallAnimBinding, or every screen access
     * fails on this cast.
     */
    private inline val screen get() = binding as AbstractBallAnimBinding

    /**
     * Assigned in setupClickListeners during onCreate, before anything reads it.
     */
    private lateinit var callback: OnBackPressedCallback

    /**
     * These fields come from the intent extras; picking a game in the overlay overwrites gameType,
     * provider, gameId and gameName.
     */
    private var fromType: String? = null
    private var gameType: GameType? = null
    private var gameName: String? = null
    private var gameId: String? = null
    private var playType: String? = null
    private var provider: String? = null
    /**
     * Set on every loadGameUrl call; null means onPageFinished injects no starter script.
     */
    private var launchConfig: GameLaunchConfig? = null

    /**
     * Supplies the game list shown in screen.anim.list.
     */
    private var adapter: CybeMexAdapter? = CybeMexAdapter()

    /**
     * True only when playType is exactly "FUN"; onResume then starts the game without requiring
     * login.
     */
    var isFunPlay = false

    /**
     * Grows with each console message and is never trimmed; both share actions write its full text
     * to a file.
     */
    var logs: String = ""

    /**
     * Makes the loading overlay hide only once per launch; showLoadingState sets it back to false.
     */
    private var isLoaded = false

    /**
     * Both are reset at the start of every trackGameStart call.
     */
    private var launchAttempt = 0
    private var launchPending = false

    /**
     * Hides the loading visuals on the WebView's next draw after a real page has finished. If
     * onPageFinished fires several times before a draw, several listeners are added, but only the
     * first one flips isLoaded and hides the views.
     */
    private fun waitForFirstDraw() {
        if (isLoaded) return
        val wv = screen.webView
        wv.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                if (!isLoaded) {
                    isLoaded = true
                    screen.leftIcon.visibility = View.GONE
                    screen.ballAnim.visibility = View.GONE
                    hideBallAnimation()
                }
                // Removing the listener inside its own callback makes it one-shot; without this it
                // would run on every frame. Returning true lets the frame draw.
                wv.viewTreeObserver.removeOnPreDrawListener(this)
                return true
            }
        })
    }

    /**
     * The view model's ready flag is always the opposite of the overlay's visibility: showing the
     * overlay sets it to false, hiding it sets it to true.
     */
    private fun setRootVisible(visible: Boolean) {
        if (visible) {
            screen.anim.root.visibility = View.VISIBLE
            vm.setReady(false)
        } else {
            screen.anim.root.visibility = View.GONE
            vm.setReady(true)
        }
    }

    /**
     * Builds the key that WebViewAssetCache uses for cached assets. BINGO always gives "bingo".
     * Otherwise blank or null parts take defaults: provider "abc" with gameId "42" gives "abc-42",
     * and provider "" with a null gameId gives "default-x".
     */
    private fun buildGameKey(): String {
        return if (gameType == GameType.BINGO) {
            "bingo"
        } else {
            val p = provider?.ifBlank { null } ?: "default"
            val g = gameId?.ifBlank { null } ?: "x"
            "$p-$g"
        }
    }

    private fun hideBallAnimation() {
        screen.ballAnim.visibility = View.GONE
        screen.lottieView.apply {
            cancelAnimation()
            visibility = View.GONE
        }
    }

    // =========================
    // Lifecycle
    // =========================

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Keeps the display awake while a game runs; onDestroy clears the flag.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        FileUtils.ensureLogsDir(this)

        // Order matters: the extras must be read first, because setupViews and showLoadingState
        // both branch on gameType.
        readIntentExtras()
        setupViews()
        observeViewModel()
        setupWebView()

        showLoadingState()
    }

    /**
     * Stops and destroys the WebView and cancels the Lottie animation so neither keeps running
     * after the screen closes.
     */
    override fun onDestroy() {
        super.onDestroy()
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        screen.lottieView.cancelAnimation()
        screen.webView.apply {
            stopLoading()
            removeAllViews()
            destroy()
        }
    }

    /**
     * Runs on every resume, so trackGameStart, and with it the game's URL load, repeats each time
     * the screen comes back to the foreground. Real play without a session opens login with
     * request code 1, which onActivityResult handles.
     */
    override fun onResume() {
        super.onResume()
        if (isFunPlay) {
            if (SessionManager.isLoggedIn()) vm.loadProfile()
            trackGameStart()
        } else {
            if (SessionManager.isLoggedIn()) {
                vm.loadProfile()
                CybeMexSharedDetailActivity.updateShouldRefresh(false)
                trackGameStart()
            } else {
                Utils.startActivityForResult(
                    LoginActivity::class.java,
                    1,
                    null,
                    false
                )
            }
        }
    }

    /**
     * If rootLayout is already visible, super passes the press to onBackPressedDispatcher, where
     * the callback added in setupClickListeners shows the exit dialog. Otherwise the first press
     * only reveals rootLayout.
     */
    override fun onBackPressed() {
        if (screen.rootLayout.visibility == View.VISIBLE) {
            super.onBackPressed()
        } else {
            screen.rootLayout.visibility = View.VISIBLE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1 is the login launch started in onResume.
        if (requestCode == 1) {
            try {
                // RESULT_OK leaves the launch to the system onResume that follows, which then
                // sees the new session. Any other result closes the screen.
                if (resultCode != Activity.RESULT_OK) finish()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // =========================
    // Setup
    // =========================

    private fun readIntentExtras() {
        // When extras exist they must hold gameType, because the cast does not accept null. If
        // gameName is missing, the last path segment of providerLink is used: a providerLink whose
        // path ends in /games/slot-one gives "slot-one". With neither extra, gameName is "".
        intent?.extras?.let { e ->
            gameType = e.getSerializable("gameType") as GameType
            fromType = e.getString("fromType")
            gameName = e.getString("gameName")
                ?: (e.getString("providerLink")
                    ?.let { Uri.parse(it).pathSegments.copyOrEmpty().lastOrNull() }
                    ?: "")
            gameId = e.getString("gameId")
            playType = e.getString("playType")
            provider = e.getString("provider")
            isFunPlay = playType == "FUN"
        }
    }

    private fun setupViews() {
        // Binds the view model into the layout and sets a lifecycle owner so LiveData-backed
        // bindings update.
        screen.setModel(vm)
        screen.lifecycleOwner = this

        // Animasiya yalnız GROOVE/NSOFT üçündür.
        // PLINKO / ZEPPELIN / QIZIL_TARLA üçün BallAnim görünməsin.
        if (gameType != GameType.NSOFT && gameType != GameType.GROOVE) {
            screen.ballAnim.visibility = View.GONE
        }

        setupAdapter()
        setupClickListeners()
    }

    private fun setupClickListeners() {
        // The right icon shares the current log on a tap and the whole logs folder on a long
        // press. It starts hidden, so these handlers only act once it is made visible.
        screen.icon.setOnClickListener { showExitDialog() }
        screen.rightIcon.setOnClickListener { shareLogs() }
        screen.rightIcon.setOnLongClickListener {
            shareLogsFolder(); true
        }
        screen.rightIcon.visibility = View.GONE

        // Picking a game from the overlay switches type, provider, id and name, resets loading,
        // restarts the launch and hides the overlay. The link argument is ignored.
        adapter?.setListener { link, name, provider, type ->
            gameType = type
            this.provider = provider
            gameId = name
            gameName = name

            showLoadingState()
            trackGameStart()

            // Besides hiding the overlay, this marks the view model as ready.
            setRootVisible(false)
        }

        // Enabled from the start and tied to this activity's lifecycle by addCallback, so every
        // back press routed through the dispatcher shows the exit dialog.
        callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                showExitDialog()
            }
        }

        onBackPressedDispatcher.addCallback(this, callback)
    }

    /**
     * Fills the overlay list from CybeMexHeaders.jaldaRix, or builds the headers when that list is
     * empty. Either result is cast to ArrayList before it is handed to the adapter.
     */
    private fun setupAdapter() {
        screen.anim.list.adapter = adapter
        adapter?.let {
            val items =
                (if (CybeMexHeaders.jaldaRix.isEmpty()) CybeMexHeaders.INSTANCE.buildCybeMexHeaders()
                else CybeMexHeaders.jaldaRix) as ArrayList<HeaderCybeMex>
            it.setItems(items)
        }
    }

    // =========================
    // Observe
    // =========================

    private fun observeViewModel() {
        // Profile results go through handleResultWithProgress: a success goes to onBalanceLoaded
        // and an error to handleServiceError.
        vm.getProfileState().observe(
            this,
            FunctionObserver { res ->
                @Suppress("UNCHECKED_CAST")
                (res as Resource<Balance>).handleResultWithProgress(
                    callBackSuccess = { onBalanceLoaded(it) },
                    callBackError = { handleServiceError(it) }
                )
            }
        )

        // The bingo and NSOFT launch states each lead to loadGameUrl on success and to an error
        // dialog on failure.
        vm.getBingoState().observe(this, FunctionObserver { s -> handleBingoLaunch(s) })
        vm.getNsoftState().observe(this, FunctionObserver { s -> handlePrepareWebView(s) })
    }

    private fun onBalanceLoaded(balance: Balance?) {
        // The loaded balance is not used on this screen.
    }

    /**
     * A session error restarts this screen with the same intent. This code also clears the
     * session first, so the restarted screen goes to login for real play.
     */
    private fun handleServiceError(error: ServiceErrorModel?) {
        if (error?.code == "misli.900001") {
            MyApplication.clearSession()
            finish()
            startActivity(intent)
        }
    }

    /**
     * A success with a null url does nothing. Otherwise the launch fields are copied into a
     * GameLaunchConfig, with the raw url as authUrl, so the page loads as about:blank and the game
     * starts from the injected script. States that are neither success nor error are ignored.
     */
    private fun handleBingoLaunch(s: Any?) {
        if (s is UiState.Success<*>) {
            val bingoGameUi = s.data as BingoGameLaunchUiModel
            bingoGameUi.url?.let { rawUrl ->
                loadGameUrl(
                    rawUrl, GameLaunchConfig(
                        token = bingoGameUi.token.orEmpty(),
                        merchantId = bingoGameUi.merchantId.toString(),
                        lang = bingoGameUi.lang.orEmpty(),
                        gameId = bingoGameUi.gameId.toString(),
                        productId = bingoGameUi.productId.toString(),
                        platform = bingoGameUi.platform.orEmpty(),
                        authUrl = bingoGameUi.url.orEmpty(),
                    )
                )
            }
        }
        if (s is UiState.Error) {
            showErrorDialog(s.uiError.message ?: getString(R.string.unknownError))
        }
    }

    /**
     * NSOFT launches pass no config, so the returned url is loaded directly with no script
     * injection.
     */
    private fun handlePrepareWebView(s: Any?) {
        if (s is UiState.Success<*>) {
            val data = s.data as PrepareWebViewUiModel
            val url = data.url
            if (url != null) {
                loadGameUrl(url)
            }
        }
        if (s is UiState.Error) {
            showErrorDialog(s.uiError.message ?: getString(R.string.unknownError))
        }
    }

    /**
     * Example: a GROOVE url gets withAndroidQuery, a PLINKO url gets withAndroidParam, and an
     * NSOFT url is loaded unchanged. Any failure here, whether in rewriting the url or in loadUrl,
     * becomes an error dialog instead of a crash.
     */
    private fun loadGameUrl(rawUrl: String, config: GameLaunchConfig? = null) {
        try {
            launchConfig = config

            // NSOFT keeps its URL as is; GROOVE and the other games get their own Android suffix.
            val finalUrl = when (gameType) {
                GameType.NSOFT -> rawUrl
                GameType.GROOVE -> rawUrl.withAndroidQuery()
                else -> rawUrl.withAndroidParam()
            }

            // onPageFinished skips waitForFirstDraw for about:blank. The loading overlay therefore
            // stays until a later non-blank page finishes or the console marker arrives.
            val urlToLoad = if (config != null) "about:blank" else finalUrl
            screen.webView.loadUrl(urlToLoad)
        } catch (e: Throwable) {
            Log.w("GameWebViewLandscapeActivity", "WebView.loadUrl failed", e)
            showErrorDialog(e.message ?: getString(R.string.unknownError))
        }
    }

    // =========================
    // WebView
    // =========================

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        // All navigation stays inside this WebView, asset requests can be served from the cache,
        // and console output is captured for the logs.
        screen.webView.apply {
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    if (url != "about:blank") {
                        waitForFirstDraw()
                    }

                    // The script is injected after every finished page, about:blank included, but
                    // only for these four types and only while launchConfig is non-null.
                    if (gameType == GameType.BINGO
                        || gameType == GameType.DIGITAL_PLINKO_GAME
                        || gameType == GameType.DIGITAL_ZEPPELIN_GAME
                        || gameType == GameType.DIGITAL_QIZIL_TARLA_GAME
                    ) {
                        launchConfig?.let { cfg ->
                            val injection = buildGameStarterScript(cfg)
                            screen.webView.evaluateJavascript(injection, null)
                        }
                    }
                }

                override fun shouldInterceptRequest(
                    view: WebView?,
                    req: WebResourceRequest?
                ): WebResourceResponse? {
                    // A null request, or a cache miss, falls through to normal WebView loading.
                    // buildGameKey is read for each request, so assets are keyed by the game that
                    // is current at that moment.
                    val r = req ?: return null
                    val cached = WebViewAssetCache.interceptRequest(buildGameKey(), r)
                    return cached ?: super.shouldInterceptRequest(view, r)
                }

                // Returning false keeps every navigation inside this WebView instead of handing it
                // to another app.
                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean = false
            }

            webChromeClient = object : WebChromeClient() {
                override fun onConsoleMessage(cm: ConsoleMessage?): Boolean {
                    if (cm != null) {
                        // This console marker hides the loading visuals and is not logged. Every
                        // other message is appended as "<time> - <LEVEL>: <text>". Returning true
                        // marks each message as handled.
                        if (cm.message() == "MISLI_BS_GAME_LOADED") {
                            screen.leftIcon.visibility = View.GONE
                            screen.ballAnim.visibility = View.GONE
                            hideBallAnimation()
                            return true
                        }
                        logs += "${DateUtils.formatDate(MyApplication.getCurrentDate(), "yyyy-MM-dd HH:mm:ss")} - ${cm.messageLevel().name}: ${cm.message()}\n"
                    }
                    return true
                }
            }

            WebViewSettings.applyDefaults(this, true)
        }
    }

    private fun showExitDialog() =
        PopupDisplay.showFlaggedDialog(
            context = this,
            subtitle = getString(R.string.exitDialogMessage),
            buttonText = getString(R.string.exitConfirm),
            dismissText = getString(R.string.exitCancel),
            cancelIconVisible = false,
            listener = object : DialogCallback {
                // Confirming closes the screen; cancelling just dismisses the dialog.
                override fun onConfirm() {
                    finish()
                }

                override fun onCancel() = Unit
            }
        )

    // =========================
    // Tracking & Launch
    // =========================

    private fun trackGameStart() {
        // Sends the screen view for the current type and then starts the launch. BINGO asks the
        // view model for its launch and returns early. NSOFT uses consumeNsoftPreLaunch when
        // provider, gameId and playType are all non-null, and observeNsoftGame otherwise. Types
        // not listed return without loading anything.
        launchAttempt = 0
        launchPending = false

        when (gameType) {
            GameType.BINGO -> {
                ScreenTracker.sendScreenView(
                    ScreenTracker.ScreenName.BINGO_PLAY.screenName,
                    null,
                    null,
                    "bingo"
                )
                vm.consumeBingoPreLaunch("bingo", "BINGO", "REAL")

                return
            }

            GameType.DIGITAL_PLINKO_GAME, GameType.DIGITAL_ZEPPELIN_GAME, GameType.DIGITAL_QIZIL_TARLA_GAME -> {
                ScreenTracker.sendScreenView(
                    ScreenTracker.ScreenName.DIGITAL_GAME_PLAY.screenName,
                    null,
                    null,
                    gameName ?: ""
                )
            }

            GameType.NSOFT -> {
                // Only a fromType of exactly "digital" counts as a digital game; anything else,
                // null included, is tracked as lottery.
                val screenType = if (!fromType.isNullOrEmpty() && fromType == "digital") {
                    ScreenTracker.ScreenName.DIGITAL_GAME_PLAY.screenName
                } else {
                    ScreenTracker.ScreenName.LOTTERY_PLAY.screenName
                }
                ScreenTracker.sendScreenView(screenType, null, null, gameName)

                val prov = provider
                val gid = gameId
                val pt = playType
                if (prov != null && gid != null && pt != null) {
                    vm.consumeNsoftPreLaunch(prov, gid, pt, gameName)
                } else {
                    vm.observeNsoftGame(gameName)
                }
            }

            GameType.GROOVE -> {
                ScreenTracker.sendScreenView(
                    ScreenTracker.ScreenName.GROOVE_PLAY.screenName,
                    null,
                    null,
                    gameName ?: ""
                )
            }

            else -> return
        }

        // Only the three digital types and GROOVE reach this point. A null URL from GameWebUrls
        // leaves the WebView unchanged.
        if (gameType != GameType.NSOFT) {
            val url = GameWebUrls.gameWebUrl(gameName, gameType, gameId, playType)
            url?.let { loadGameUrl(it) }
        }
    }

    /**
     * Writes logs to a file named from gameId, or gameName when gameId is null, plus the current
     * millis: gameId "42" at 1700000000000 gives "42_1700000000000" plus the text extension. The
     * file is zipped to the same base name with the zip extension in the external files root, then
     * shared.
     */
    private fun shareLogs() {
        val ts = System.currentTimeMillis().toString()
        val base = "${gameId ?: gameName}_$ts"
        val fileName = base.append(ExportFormat.TEXT.ext)

        FileUtils.writeLogFile(this, fileName, logs)

        val logsPath = "${getExternalFilesDir(null)?.absolutePath}/logs/$fileName"
        val zipPath =
            "${getExternalFilesDir(null)?.absolutePath}/${fileName.substringBeforeLast(ExportFormat.TEXT.ext)}".append(ExportFormat.ZIP.ext)

        FileUtils.zipFile(logsPath, zipPath)
        LogShareHelper.share(this, zipPath)
    }

    /**
     * Also writes the current log first, so the folder zip includes it. The zip path holds no
     * timestamp, so every folder share targets the same file next to the logs folder.
     */
    private fun shareLogsFolder() {
        val ts = System.currentTimeMillis().toString()
        val base = "${gameId ?: gameName}_$ts"
        val fileName = base.append(ExportFormat.TEXT.ext)

        FileUtils.writeLogFile(this, fileName, logs)

        val logsDir = "${getExternalFilesDir(null)?.absolutePath}/logs"
        val zipPath = "${getExternalFilesDir(null)?.absolutePath}/logs".append(ExportFormat.ZIP.ext)

        FileUtils.zipFile(logsDir, zipPath)
        LogShareHelper.share(this, zipPath)
    }

    // =========================
    // Loading / Animations
    // =========================

    private fun showLoadingState() {
        // Resets isLoaded so the next real page can hide the overlay again. NSOFT and BINGO show
        // the Lottie loader; every other type stops it and shows ballAnim instead.
        isLoaded = false
        screen.leftIcon.visibility = View.GONE

        when (gameType) {
            GameType.NSOFT, GameType.BINGO -> showBingoAnimation()
            else -> {
                hideBallAnimation()
                screen.ballAnim.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Loads the bingo_loading raw animation and starts it; hideBallAnimation is what cancels it.
     */
    private fun showBingoAnimation() {
        screen.ballAnim.visibility = View.GONE
        screen.lottieView.apply {
            visibility = View.VISIBLE
            setAnimation(R.raw.bingo_loading)
            playAnimation()
        }
    }

    // Equality helper for LiveData
    class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
        /**
         * equals and hashCode delegate to the wrapped function, so two FunctionObserver instances
         * that wrap the same lambda instance count as equal.
         */
        override fun onChanged(t: Any?) = function.invoke(t)
        override fun getFunctionDelegate(): Function<*> = function
        override fun equals(other: Any?): Boolean =
            if (other is Observer<*> && other is FunctionAdapter) getFunctionDelegate() == other.getFunctionDelegate() else false

        override fun hashCode(): Int = getFunctionDelegate().hashCode()
    }
}
