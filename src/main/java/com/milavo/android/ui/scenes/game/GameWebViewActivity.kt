package com.milavo.android.ui.scenes.game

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
import jaldarix.CybeMexAdapter
import callback.DialogCallback
import com.milavo.android.MyApplication
import com.milavo.android.R
import com.milavo.android.models.GameLaunchConfig
import com.milavo.android.ui.scenes.BaseActivity
import com.milavo.android.ui.scenes.coupons.digitalgameshareddetail.CybeMexSharedDetailActivity
import com.milavo.android.ui.scenes.login.LoginActivity
import com.milavo.android.utils.PopupDisplay
import com.milavo.android.utils.Utils
import com.milavo.android.utils.helpers.CybeMexHeaders
import com.milavo.android.utils.helpers.GameLaunchScripts
import com.milavo.android.utils.helpers.ScreenTracker
import com.milavo.android.utils.helpers.ScreenTracker.ScreenName
import com.milavo.presentation.util.UiState
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.MatchHeaderBinding
import app.coupon.period.ExportFormat
import enums.VirtualGameType
import extensions.appendAndroidParam
import extensions.appendAndroidQuery
import extensions.concat
import extensions.copyOrEmpty
import extensions.handleResultWithProgress
import extensions.orEmpty
import app.push.SessionManager
import app.network.urls.GameWebUrls
import app.util.DateUtils
import app.util.FileUtils
import app.util.LogShareHelper
import app.util.WebViewAssetCache
import app.util.WebViewSettings
import app.webview.GameWebViewViewModel

@AndroidEntryPoint
class GameWebViewActivity :
    Hilt_GameWebViewActivity() {

    private var pageReady = false
    private lateinit var backPressCallback: OnBackPressedCallback

    private var gameType: VirtualGameType? = null
    private var fromType: String? = null
    private var gameName: String? = null
    private var gameId: String? = null
    private var playType: String? = null
    private var provider: String? = null
    private var displayName: String? = null

    private var isFunMode: Boolean = false
    private var gameLaunchConfig: GameLaunchConfig? = null

    private val gameListAdapter = CybeMexAdapter()
    var logText = ""
    private var forceReload: Boolean = false
    private var loadAttempts = 0

    override fun getLayoutId(): Int = R.layout.game_web_view_activity
    override fun getViewModelClass() = GameWebViewViewModel::class.java

    // ============================================================
    // WEBVIEW REVEAL
    // ============================================================

    private fun revealWebView() {
        // Guards against stacking several pre-draw listeners when onPageFinished fires more than
        // once for the same page. prepareGameView resets the flag for the next game.
        if (pageReady) return
        
        val view = binding.gameWebView
        // Waits for the next frame the WebView is about to draw before hiding the loading views,
        // so the overlay does not drop before the page has painted. The listener removes itself
        // after one pass.
        view.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                if (!pageReady) {
                    pageReady = true

                    binding.imageViewLoading.visibility = View.GONE
                    binding.ballAnimJalsaNo.visibility = View.GONE
                    hideBallAnimation()
                }
                view.viewTreeObserver.removeOnPreDrawListener(this)
                return true
            }
        })
    }

    // ============================================================
    // INTENT + UI
    // ============================================================

    private fun readIntentExtras() {
        intent?.extras?.let { extras ->
            gameType = extras.getSerializable("gameType") as VirtualGameType
            fromType = extras.getString("fromType")
            // Falls back to the last path segment of providerLink, for example ".../games/plinko"
            // gives "plinko", then to "" when neither extra is present.
            gameName = extras.getString("gameName")
                ?: extras.getString("providerLink")
                    ?.let { Uri.parse(it).pathSegments.copyOrEmpty().lastOrNull() }
                        ?: ""
            gameId = extras.getString("gameId")
            playType = extras.getString("playType")
            provider = extras.getString("provider")
            displayName = extras.getString("displayName")
            // Only the exact string "FUN" enables fun mode; every other value, including null, is
            // treated as real play.
            isFunMode = playType == "FUN"
        }
    }

    /**
     * Asset-cache key. BINGO always shares "bingo". Otherwise blank parts are replaced, for
     * example provider "p1" with no gameId gives "p1-x".
     */
    private fun buildGameKey(): String {
        if (gameType == VirtualGameType.BINGO) return "bingo"
        val p = provider?.takeIf { it.isNotBlank() } ?: "default"
        val id = gameId?.takeIf { it.isNotBlank() } ?: "x"
        return "$p-$id"
    }

    private fun setupHeader() {
        binding.data = viewModel
        binding.lifecycleOwner = this

        binding.gameHeader.setFrom(fromType)
        binding.gameHeader.setGameType(gameType)

        if (gameType == VirtualGameType.GROOVE) {
            // A non-empty displayName wins over gameName, and only GROOVE sets a header title.
            binding.gameHeader.setGameName(
                displayName?.takeIf { it.isNotEmpty() } ?: gameName
            )
        }

        if (gameType != VirtualGameType.NSOFT && gameType != VirtualGameType.GROOVE) {
            binding.ballAnimJalsaNo.visibility = View.GONE
        }

        setupAdapter()
        setupListeners()
    }

    fun setupAdapter() {
        binding.scoreboardHeader.scoreboardList.adapter = gameListAdapter
        // Uses the cached header list and builds it only when the cache is empty.
        gameListAdapter.setItems(
            if (CybeMexHeaders.jaldaRix.isEmpty()) CybeMexHeaders.buildCybeMexHeaders()
            else CybeMexHeaders.jaldaRix
        )
    }

    fun setupListeners() {
        binding.gameHeader.setBackButtonClickListener {
            showExitDialog()
        }

        binding.gameHeader.setReloadButtonClickListener {
            binding.gameHeader.setButtonState(false)
            viewModel.loadProfile()
        }

        binding.gameHeader.setOpenGameMenuListener {
            // Toggles the game list. While isReady is true the list is hidden, so passing it shows
            // the list, and the reverse.
            setLoadingOverlayVisible(viewModel.isReady)
        }

        gameListAdapter.setListener { link, game, provider, gameType ->
            this.gameType = gameType
            gameName = game
            prepareGameView()
            startGame()
            setLoadingOverlayVisible(false)
        }

        backPressCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = showExitDialog()
        }

        binding.gameHeader.setOpenShareListener { saveLogFile() }

        binding.gameHeader.setOpenShareLongListener { saveLogFolder() }

        onBackPressedDispatcher.addCallback(this, backPressCallback)
    }

    fun setLoadingOverlayVisible(visible: Boolean) {
        if (visible) {
            binding.scoreboardHeader.root.visibility = View.VISIBLE
            viewModel.isReady = false
        } else {
            binding.scoreboardHeader.root.visibility = View.GONE
            viewModel.isReady = true
        }
    }

    // ============================================================
    // ANIMATION
    // ============================================================

    fun hideBallAnimation() {
        binding.ballAnimJalsaNo.visibility = View.GONE
        binding.headerLottie.apply {
            cancelAnimation()
            visibility = View.GONE
        }
    }

    fun showBingoAnimation() {
        binding.ballAnimJalsaNo.visibility = View.GONE
        binding.headerLottie.apply {
            visibility = View.VISIBLE
            setAnimation(R.raw.red_green)
            playAnimation()
        }
    }

    fun prepareGameView() {
        pageReady = false
        binding.imageViewLoading.visibility = View.GONE
        if (gameType == VirtualGameType.NSOFT || gameType == VirtualGameType.BINGO) {
            showBingoAnimation()
        } else {
            hideBallAnimation()
            binding.ballAnimJalsaNo.visibility = View.VISIBLE
        }
    }

    // ============================================================
    // WEBVIEW
    // ============================================================

    private fun initWebView() {
        val view = binding.gameWebView
        view.webViewClient = object : WebViewClient() {
            override fun onPageFinished(v: WebView?, url: String?) {
                super.onPageFinished(v, url)
                // about:blank is only the host page for the injected starter script, so it must
                // not reveal the WebView. The real game page reveals it later.
                if (url != "about:blank") revealWebView()
                // For these types loadUrl opened about:blank with a launch config. The starter
                // script built from that config is what actually launches the game inside the
                // blank page.
                if (gameType == VirtualGameType.BINGO || gameType == VirtualGameType.DIGITAL_PLINKO_GAME || gameType == VirtualGameType.DIGITAL_ZEPPELIN_GAME || gameType == VirtualGameType.DIGITAL_QIZIL_TARLA_GAME) {
                    gameLaunchConfig?.let {
                        view.evaluateJavascript(
                            GameLaunchScripts.buildGameStarterScript(it),
                            null
                        )
                    }
                }
            }

            override fun shouldInterceptRequest(
                v: WebView?, request: WebResourceRequest?
            ): WebResourceResponse? {
                // Runs on a WebView worker thread, not the main thread. Requests found in the
                // asset cache for this game key are served locally, and anything else goes to the
                // network.
                if (request == null) return null
                return WebViewAssetCache.interceptRequest(
                    gameKey = buildGameKey(), request = request
                ) ?: super.shouldInterceptRequest(v, request)
            }

            // Returning false keeps every navigation, including redirects from the game provider,
            // inside this WebView.
            override fun shouldOverrideUrlLoading(
                view: WebView?, request: WebResourceRequest?
            ): Boolean = false
        }

        view.webChromeClient = object : WebChromeClient() {
            override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                consoleMessage?.let {
                    when (it.message()) {
                        "MISLI_BS_GAME_LOADED" -> {
                            binding.imageViewLoading.visibility = View.GONE
                            binding.ballAnimJalsaNo.visibility = View.GONE
                            this@GameWebViewActivity.hideBallAnimation()
                        }

                        else -> {
                            val time = DateUtils.formatDate(
                                timestamp = MyApplication.currentTime(), outputFormat = "yyyy-MM-dd HH:mm:ss"
                            )
                            // Every other console line is appended with a timestamp and level to
                            // logText, which the share buttons write to disk.
                            logText += "$time - ${it.messageLevel().name}: ${it.message()} +\n"
                        }
                    }
                }
                // Returning true marks the message as handled, so the WebView does not also print
                // it to logcat.
                return true
            }
        }
        WebViewSettings.applyDefaults(binding.gameWebView, enableJsIface = true)
    }

    // ============================================================
    // GAME START
    // ============================================================

    fun startGame() {
        // Every launch starts with a clean retry state. onResume calls this too, so each return to
        // the screen relaunches the game.
        loadAttempts = 0
        forceReload = false

        when (gameType) {
            VirtualGameType.BINGO -> {
                ScreenTracker.sendScreenView(
                    screenName = ScreenName.BINGO_PLAY.screenName, game = "bingo"
                )
                viewModel.consumeBingoPreLaunch(
                    targetGame = "bingo",
                    skin = "BINGO",
                    funType = "REAL"
                )
            }

            VirtualGameType.DIGITAL_PLINKO_GAME -> {
                ScreenTracker.sendScreenView(
                    screenName = ScreenName.DIGITAL_GAME_PLAY.screenName, game = gameName ?: ""
                )
                viewModel.consumeBetSolutionPreLaunch(
                    targetGame = "betsolutions",
                    skin = "PLINKO",
                    funType = "REAL"
                )
            }

            VirtualGameType.DIGITAL_ZEPPELIN_GAME -> {
                ScreenTracker.sendScreenView(
                    screenName = ScreenName.DIGITAL_GAME_PLAY.screenName, game = gameName ?: ""
                )
                viewModel.consumeBetSolutionPreLaunch(
                    targetGame = "betsolutions",
                    skin = "ZEPPELIN",
                    funType = "REAL"
                )
            }

            VirtualGameType.DIGITAL_QIZIL_TARLA_GAME -> {
                ScreenTracker.sendScreenView(
                    screenName = ScreenName.DIGITAL_GAME_PLAY.screenName, game = gameName ?: ""
                )
                viewModel.consumeBetSolutionPreLaunch(
                    targetGame = "betsolutions",
                    skin = "MINES",
                    funType = "REAL"
                )
            }

            VirtualGameType.NSOFT -> {
                val screen = if (!fromType.isNullOrEmpty() && fromType == "digital") {
                    ScreenName.DIGITAL_GAME_PLAY.screenName
                } else {
                    ScreenName.LOTTERY_PLAY.screenName
                }
                ScreenTracker.sendScreenView(
                    screenName = screen, game = gameName
                )
                // The pre-launch call needs provider, gameId and playType together. If any of them
                // is missing, the game is looked up by name instead.
                if (provider != null && gameId != null && playType != null) {
                    viewModel.consumeNsoftPreLaunch(provider!!, gameId!!, playType!!, gameName)
                } else {
                    viewModel.observeNsoftGame(
                        gameName = gameName
                    )
                }
                if (gameType != VirtualGameType.NSOFT) {
                    val url = GameWebUrls.gameWebUrl(
                        gameName = gameName, gameType = gameType, gameId = gameId, playType = playType
                    )
                    url?.let(::loadUrl)
                }
            }

            VirtualGameType.GROOVE -> {
                ScreenTracker.sendScreenView(
                    screenName = ScreenName.GROOVE_PLAY.screenName, game = gameName ?: ""
                )
                if (provider != null) {
                    viewModel.consumeGroovePreLaunch(provider!!, gameId, playType)
                } else {
                    viewModel.observeGrooveGame(gameId, playType)
                }
            }

            else -> {}
        }
    }

    fun loadUrl(targetUrl: String, launchConfig: GameLaunchConfig? = null) {
        try {
            // Assigned before loading so onPageFinished sees the current config. A null argument
            // clears any config left by an earlier game, so a stale script is not re-injected.
            gameLaunchConfig = launchConfig
            // URL decoration differs by type: NSOFT is loaded as given, GROOVE gets
            // appendAndroidParam, and every other type gets appendAndroidQuery.
            val url = when (gameType) {
                VirtualGameType.NSOFT -> targetUrl
                VirtualGameType.GROOVE -> targetUrl.appendAndroidParam()
                else -> targetUrl.appendAndroidQuery()
            }
            binding.gameWebView.loadUrl(
                if (launchConfig != null) "about:blank" else url
            )
        } catch (e: Throwable) {
            Log.w("GameWebViewActivity", "WebView.loadUrl failed", e)
            showError(e.message)
        }
    }

    // ============================================================
    // OBSERVERS
    // ============================================================

    private fun observeViewModel() {

        viewModel.profileState.observe(this) {
            // Re-enables the reload button that was disabled while the profile request ran.
            binding.gameHeader.setBalanceVisibility(true)
            binding.gameHeader.setButtonState(true)
            it.handleResultWithProgress(
                onSuccess = { balance ->
                    binding.gameHeader.setBalance(
                        balance?.totalAmount
                    )
                }, onError = { error ->
                    if (error?.code == "misli.900001") {
                        MyApplication.logout()
                    }
                    finish()
                    startActivity(intent)
                })
        }
        viewModel.bingoState.observe(this) {
            when (it) {
                is UiState.Success -> {
                    val game = it.data
                    game.url?.let { url ->
                        val launchConfig = com.milavo.android.models.GameLaunchConfig(
                            providerToken = game.token.orEmpty(),
                            merchantId = game.merchantId.toString(),
                            lang = game.lang.orEmpty(),
                            gameId = game.gameId.toString(),
                            providerId = game.productId.toString(),
                            platform = game.platform.orEmpty(),
                            url = game.url.orEmpty()
                        )
                        loadUrl(url, launchConfig)
                    }
                }

                is UiState.Error -> {
                    showError(it.uiError.message)
                }

                else -> {}
            }
        }
        viewModel.grooveState.observe(this) {
            when (it) {
                is UiState.Success -> {
                    val game = it.data
                    game.url?.let(this::loadUrl)
                }

                is UiState.Error -> {
                    showError(it.uiError.message)
                }

                else -> {}
            }
        }
        viewModel.nsoftState.observe(this) {
            when (it) {
                is UiState.Success -> {
                    val game = it.data
                    game.url?.let(this::loadUrl)
                }

                else -> {}
            }
        }
        viewModel.betSolutionState.observe(this) {
            when (it) {
                is UiState.Success -> {
                    val game = it.data
                    game.url?.let { url ->
                        val launchConfig = com.milavo.android.models.GameLaunchConfig(
                            providerToken = game.token.orEmpty(),
                            merchantId = game.merchantId.toString(),
                            lang = game.lang.orEmpty(),
                            gameId = game.gameId.toString(),
                            providerId = game.productId.toString(),
                            platform = game.platform.orEmpty(),
                            url = game.url.orEmpty()
                        )
                        loadUrl(url, launchConfig)
                    }
                }

                is UiState.Error -> {
                    showError(it.uiError.message)
                }

                else -> {}
            }
        }
    }

    // ============================================================
    // EXTRA
    // ============================================================

    private fun saveLogFile() {
        val timestamp = System.currentTimeMillis().toString()
        // Log file name is the gameId, or the gameName when gameId is null, plus epoch millis. For
        // example gameId "42" gives "42_1700000000000" followed by the text extension. If both are
        // null, the template renders "null".
        val name = "${gameId ?: gameName}_$timestamp".concat(ExportFormat.TEXT.ext)

        FileUtils.writeLogFile(this, name, logText)

        val path = "${getExternalFilesDir(null)?.absolutePath}/logs/$name"
        // The zip sits next to the logs directory and uses the same base name as the text file.
        val zip = "${getExternalFilesDir(null)?.absolutePath}/${
            name.substringBeforeLast(ExportFormat.TEXT.ext)
        }".concat(ExportFormat.ZIP.ext)

        FileUtils.zipFile(path, zip)
        LogShareHelper.share(this, zip)
    }

    private fun saveLogFolder() {
        val timestamp = System.currentTimeMillis().toString()
        val name = "${gameId ?: gameName}_$timestamp".concat(ExportFormat.TEXT.ext)

        FileUtils.writeLogFile(this, name, logText)

        val logDir = "${getExternalFilesDir(null)?.absolutePath}/logs"
        // A long press zips the whole logs directory, including files from earlier sessions, into
        // logs.zip beside it.
        val zip = "${getExternalFilesDir(null)?.absolutePath}/logs".concat(ExportFormat.ZIP.ext)

        FileUtils.zipFile(logDir, zip)
        LogShareHelper.share(this, zip)
    }

    fun showExitDialog() {
        PopupDisplay.showFlaggedDialog(
            activity = this,
            message = getString(R.string.exit_message),
            confirmText = getString(R.string.exit_confirm),
            cancelText = getString(R.string.exit_cancel),
            cancelable = false
        , callback = object : DialogCallback {
            override fun onConfirm() {
                finish()
            }

            override fun onCancel() {
            }
        })
    }

    // ============================================================
    // LIFECYCLE
    // ============================================================

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the display on while a game is running. It is cleared in onDestroy.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // The logs directory must exist before any log file is written.
        FileUtils.ensureLogsDir(this)
        // Extras are read first because the header, the animations and startGame all branch on
        // gameType.
        readIntentExtras()
        setupHeader()
        // Observers are registered before onResume runs startGame, so the first launch result is
        // not missed.
        observeViewModel()
        initWebView()
        prepareGameView()
    }

    override fun onDestroy() {
        super.onDestroy()
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        binding.headerLottie.cancelAnimation()
        binding.gameWebView.apply {
            stopLoading()
            removeAllViews()
            destroy()
        }
    }

    override fun onResume() {
        super.onResume()
        // Fun mode launches without a session. The balance is shown and loaded only when the user
        // is logged in.
        if (isFunMode) {
            binding.gameHeader.setBalanceVisibility(SessionManager.isLoggedIn())
            if (SessionManager.isLoggedIn()) {
                viewModel.loadProfile()
            }
            startGame()
            return
        }

        if (SessionManager.isLoggedIn()) {
            viewModel.loadProfile()
            // Real play needs a session. Without one, login opens under request code 1 and the
            // game does not start.
            CybeMexSharedDetailActivity.setShouldRefresh(false)

            startGame()
        } else {
            Utils.startActivityForResult2(LoginActivity::class.java, 1, null, false)
        }
    }

    override fun onBackPressed() {
        // When the game layout is hidden, the first back press only shows it again. Once it is
        // visible, super routes back to backPressCallback, which asks for exit confirmation.
        if (binding.gameWebViewLayout.visibility == View.VISIBLE) {
            super.onBackPressed()
            return
        }
        binding.gameWebViewLayout.visibility = View.VISIBLE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            1 -> {
                try {
                    when (resultCode) {
                        // A successful login reruns the resume flow, which now finds a session and
                        // starts the game. Any other result closes the screen.
                        RESULT_OK -> onResume()
                        else -> finish()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
