/*
 * Runs a game inside a WebView, choosing how to obtain and load its address from the game type
 * passed in the intent or picked from the header list. onCreate reads the extras, builds the
 * header, subscribes to the view model's state streams and configures the WebView. onResume calls
 * startGame, which asks the view model for a launch. The matching observer then passes the
 * returned URL to loadUrl. For launches that carry a GameLaunchConfig, the WebView first loads a
 * blank page and onPageFinished injects a starter script built from that config. Page console
 * messages accumulate in logText, which the share buttons write to files, zip and share.
 */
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
import callbacks.DialogCallback
import com.milavo.android.MyApplication
import com.milavo.android.R
import com.milavo.android.models.GameLaunchConfig
import com.milavo.android.models.HeaderCybeMex
import com.milavo.android.ui.scenes.BaseActivity
import com.milavo.android.ui.scenes.coupons.digitalgameshareddetail.CybeMexSharedDetailActivity
import com.milavo.android.ui.scenes.login.LoginActivity
import com.milavo.android.utils.PopupDisplay
import com.milavo.android.utils.Utils
import com.milavo.android.utils.helpers.CybeMexHeaders
import com.milavo.android.utils.helpers.buildGameStarterScript
import com.milavo.android.utils.helpers.ScreenTracker
import com.milavo.android.utils.helpers.ScreenTracker.ScreenName
import com.milavo.presentation.util.UiState
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.MatchHeaderBinding
import app.coupon.period.ExportFormat
import app.coupon.period.GameType
import app.extensions.withAndroidParam
import app.extensions.withAndroidQuery
import app.extensions.append
import app.extensions.copyOrEmpty
import app.extensions.handleResultWithProgress
import app.push.SessionManager
import app.network.urls.GameWebUrls
import app.util.DateUtils
import app.util.FileUtils
import app.util.LogShareHelper
import app.util.WebViewAssetCache
import app.util.WebViewSettings
import app.webview.GameWebViewViewModel

/**
 * The Hilt-generated base class supplies injection, and BaseActivity supplies binding and
 * viewModel from layoutId and getViewModelClass.
 */
@AndroidEntryPoint
class GameWebViewActivity :
    Hilt_GameWebViewActivity() {

    /**
     * Stays false until the WebView is about to draw a finished non-blank page. prepareGameView
     * resets it, so each newly chosen game hides the loading visuals again.
     */
    private var pageReady = false
    /**
     * Assigned in setupListeners and registered there with the back dispatcher, tied to this
     * activity's lifecycle.
     */
    private lateinit var backPressCallback: OnBackPressedCallback

    /**
     * These game fields are first filled from the intent extras. A pick in the header list
     * overwrites gameType, provider, gameId and gameName.
     */
    private var gameType: GameType? = null
    private var fromType: String? = null
    private var gameName: String? = null
    private var gameId: String? = null
    private var playType: String? = null
    private var provider: String? = null
    private var displayName: String? = null

    /**
     * Set only in readIntentExtras, so a later pick from the list keeps the mode of the original
     * launch. When true, onResume starts the game without requiring a login.
     */
    private var isFunMode: Boolean = false
    /**
     * Stored by every loadUrl call, as null for plain URL loads. onPageFinished reads it to decide
     * whether a starter script is injected.
     */
    private var gameLaunchConfig: GameLaunchConfig? = null

    private val gameListAdapter = CybeMexAdapter()
    /**
     * Grows with every non-marker console message for the life of the activity and is never
     * cleared. Both share actions write the whole text.
     */
    var logText = ""
    private var forceReload: Boolean = false
    private var loadAttempts = 0

    override val layoutId: Int = R.layout.game_web_view_activity
    override fun getViewModelClass() = GameWebViewViewModel::class.java

    /**
     * These two views cast the base class's generic viewModel and binding to the concrete types
     * this screen uses.
     */
    private inline val vm get() = viewModel as GameWebViewViewModel

    private inline val screen get() = binding as MatchHeaderBinding

    // ============================================================
    // WEBVIEW REVEAL
    // ============================================================

    private fun revealWebView() {
        // Once the page is marked ready, no more pre-draw listeners are added. Later
        // onPageFinished calls for the same game therefore do nothing here.
        if (pageReady) return
        
        val view = screen.headerWebView
        // Waits for the next frame instead of acting in onPageFinished, so the loading image and
        // animations disappear only when the WebView is about to draw. The listener removes itself
        // after one call and returns true, so that frame is not cancelled.
        view.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                if (!pageReady) {
                    pageReady = true

                    screen.headerImage.visibility = View.GONE
                    screen.ballAnimation.visibility = View.GONE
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
        // With no extras, every game field stays null and startGame falls through to its empty
        // branch.
        intent?.extras?.let { extras ->
            gameType = extras.getSerializable("gameType") as GameType
            fromType = extras.getString("fromType")
            // When there is no gameName extra, the name falls back to the last path segment of
            // providerLink. For example, a link with path /games/slot42 gives "slot42". If neither
            // extra is present, the name is "".
            gameName = extras.getString("gameName")
                ?: extras.getString("providerLink")
                    ?.let { Uri.parse(it).pathSegments.copyOrEmpty().lastOrNull() }
                        ?: ""
            gameId = extras.getString("gameId")
            playType = extras.getString("playType")
            provider = extras.getString("provider")
            displayName = extras.getString("displayName")
            isFunMode = playType == "FUN"
        }
    }

    /**
     * Produces the key WebViewAssetCache uses to group intercepted assets. All bingo launches
     * share "bingo". Other games use provider-id with fallbacks: provider "acme" with a blank id
     * gives "acme-x", and both null gives "default-x".
     */
    private fun buildGameKey(): String {
        if (gameType == GameType.BINGO) return "bingo"
        val p = provider?.takeIf { it.isNotBlank() } ?: "default"
        val id = gameId?.takeIf { it.isNotBlank() } ?: "x"
        return "$p-$id"
    }

    private fun setupHeader() {
        screen.setData(vm)
        screen.lifecycleOwner = this

        screen.gameHeader.from = fromType
        screen.gameHeader.gameType = gameType

        // Only GROOVE puts a name in the header, preferring a non-empty displayName over gameName.
        if (gameType == GameType.GROOVE) {
            screen.gameHeader.setGameName(
                displayName?.takeIf { it.isNotEmpty() } ?: gameName
            )
        }

        // The ball animation is kept only for NSOFT and GROOVE. prepareGameView runs after this in
        // onCreate and sets the final initial visibility.
        if (gameType != GameType.NSOFT && gameType != GameType.GROOVE) {
            screen.ballAnimation.visibility = View.GONE
        }

        setupAdapter()
        setupListeners()
    }

    fun setupAdapter() {
        screen.scoreboardHeader.list.adapter = gameListAdapter
        // Reuses the header list already held in CybeMexHeaders.jaldaRix when it has entries, and
        // builds it otherwise. Either result is cast to ArrayList for the adapter.
        gameListAdapter.setItems(
            (if (CybeMexHeaders.jaldaRix.isEmpty()) CybeMexHeaders.INSTANCE.buildCybeMexHeaders()
            else CybeMexHeaders.jaldaRix) as ArrayList<HeaderCybeMex>
        )
    }

    fun setupListeners() {
        screen.gameHeader.backButtonClickListener = {
            showExitDialog()
        }

        // The reload button stays disabled until the profile observer receives the new state and
        // calls setButtonState(true).
        screen.gameHeader.reloadButtonClickListener = {
            screen.gameHeader.setButtonState(false)
            vm.loadProfile()
        }

        // Acts as a toggle. vm.isReady() is true while the overlay is hidden, because
        // setLoadingOverlayVisible(false) stores true. Pressing the button shows the overlay when
        // it is hidden and hides it when it is shown.
        screen.gameHeader.openGameMenuListener = {
            setLoadingOverlayVisible(vm.isReady())
        }

        // A pick replaces the current game. The picked game string serves as both id and name.
        // Loading visuals are reset before startGame requests the new launch, and the list overlay
        // is then closed.
        gameListAdapter.setListener { link, game, provider, gameType ->
            this.gameType = gameType
            this.provider = provider
            gameId = game
            gameName = game
            prepareGameView()
            startGame()
            setLoadingOverlayVisible(false)
        }

        backPressCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = showExitDialog()
        }

        screen.gameHeader.openShareListener = { saveLogFile() }

        screen.gameHeader.openShareLongListener = { saveLogFolder() }

        onBackPressedDispatcher.addCallback(this, backPressCallback)
    }

    /**
     * The view model's ready flag is always the inverse of the overlay's visibility, which the
     * menu toggle relies on.
     */
    fun setLoadingOverlayVisible(visible: Boolean) {
        if (visible) {
            screen.scoreboardHeader.root.visibility = View.VISIBLE
            vm.setReady(false)
        } else {
            screen.scoreboardHeader.root.visibility = View.GONE
            vm.setReady(true)
        }
    }

    // ============================================================
    // ANIMATION
    // ============================================================

    fun hideBallAnimation() {
        screen.ballAnimation.visibility = View.GONE
        screen.headerLottie.apply {
            cancelAnimation()
            visibility = View.GONE
        }
    }

    /**
     * Bingo-style games show the Lottie animation in place of the ball animation.
     */
    fun showBingoAnimation() {
        screen.ballAnimation.visibility = View.GONE
        screen.headerLottie.apply {
            visibility = View.VISIBLE
            setAnimation(R.raw.red_green)
            playAnimation()
        }
    }

    /**
     * Clearing pageReady here lets revealWebView run again for the next page. NSOFT and BINGO get
     * the Lottie animation, and every other type gets the ball animation.
     */
    fun prepareGameView() {
        pageReady = false
        screen.headerImage.visibility = View.GONE
        if (gameType == GameType.NSOFT || gameType == GameType.BINGO) {
            showBingoAnimation()
        } else {
            hideBallAnimation()
            screen.ballAnimation.visibility = View.VISIBLE
        }
    }

    // ============================================================
    // WEBVIEW
    // ============================================================

    private fun initWebView() {
        val view = screen.headerWebView
        view.webViewClient = object : WebViewClient() {
            override fun onPageFinished(v: WebView?, url: String?) {
                super.onPageFinished(v, url)
                // The blank page loaded for config-based launches is skipped, so the loading
                // visuals stay until a real page finishes.
                if (url != "about:blank") revealWebView()
                // Only these four types receive the starter script, and only when loadUrl stored a
                // config. The config remains set until the next loadUrl, so every page of these
                // types that finishes in the meantime also gets the script.
                if (gameType == GameType.BINGO || gameType == GameType.DIGITAL_PLINKO_GAME || gameType == GameType.DIGITAL_ZEPPELIN_GAME || gameType == GameType.DIGITAL_QIZIL_TARLA_GAME) {
                    gameLaunchConfig?.let {
                        view.evaluateJavascript(
                            buildGameStarterScript(it),
                            null
                        )
                    }
                }
            }

            override fun shouldInterceptRequest(
                v: WebView?, request: WebResourceRequest?
            ): WebResourceResponse? {
                // With no request there is nothing to match, and returning null lets the WebView
                // load normally.
                if (request == null) return null
                // Asks the asset cache first, under the current game's key. A miss falls back to
                // the default handling, which loads from the network.
                return WebViewAssetCache.interceptRequest(
                    gameKey = buildGameKey(), request = request
                ) ?: super.shouldInterceptRequest(v, request)
            }

            // Returning false keeps every navigation inside this WebView instead of handing it to
            // another app.
            override fun shouldOverrideUrlLoading(
                view: WebView?, request: WebResourceRequest?
            ): Boolean = false
        }

        view.webChromeClient = object : WebChromeClient() {
            override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                consoleMessage?.let {
                    // This exact console message tells the screen the game has loaded and hides
                    // all loading visuals. Every other message is logged instead.
                    when (it.message()) {
                        "MISLI_BS_GAME_LOADED" -> {
                            screen.headerImage.visibility = View.GONE
                            screen.ballAnimation.visibility = View.GONE
                            this@GameWebViewActivity.hideBallAnimation()
                        }

                        else -> {
                            val time = DateUtils.formatDate(
                                MyApplication.getCurrentDate(), "yyyy-MM-dd HH:mm:ss"
                            )
                            // Each logged line reads "yyyy-MM-dd HH:mm:ss - LEVEL: message", using
                            // the app's current date.
                            logText += "$time - ${it.messageLevel().name}: ${it.message()}\n"
                        }
                    }
                }
                // Returning true marks the message as handled, so the WebView does not also print
                // it through its default console logging.
                return true
            }
        }
        WebViewSettings.applyDefaults(screen.headerWebView, true)
    }

    // ============================================================
    // GAME START
    // ============================================================

    fun startGame() {
        // Called from onResume and from list picks, so returning to this screen requests a fresh
        // launch each time. Each branch only asks the view model for a launch, and the URL arrives
        // later through the observers. Types not listed load nothing.
        loadAttempts = 0
        forceReload = false

        when (gameType) {
            GameType.BINGO -> {
                ScreenTracker.sendScreenView(
                    screenName = ScreenName.BINGO_PLAY.screenName, gameName = "bingo"
                )
                vm.consumeBingoPreLaunch(
                    provider = "bingo",
                    gameType = "BINGO",
                    playType = "REAL"
                )
            }

            GameType.DIGITAL_PLINKO_GAME -> {
                ScreenTracker.sendScreenView(
                    screenName = ScreenName.DIGITAL_GAME_PLAY.screenName, gameName = gameName ?: ""
                )
                vm.consumeBetSolutionPreLaunch(
                    provider = "betsolutions",
                    gameType = "PLINKO",
                    playType = "REAL"
                )
            }

            GameType.DIGITAL_ZEPPELIN_GAME -> {
                ScreenTracker.sendScreenView(
                    screenName = ScreenName.DIGITAL_GAME_PLAY.screenName, gameName = gameName ?: ""
                )
                vm.consumeBetSolutionPreLaunch(
                    provider = "betsolutions",
                    gameType = "ZEPPELIN",
                    playType = "REAL"
                )
            }

            GameType.DIGITAL_QIZIL_TARLA_GAME -> {
                ScreenTracker.sendScreenView(
                    screenName = ScreenName.DIGITAL_GAME_PLAY.screenName, gameName = gameName ?: ""
                )
                vm.consumeBetSolutionPreLaunch(
                    provider = "betsolutions",
                    gameType = "MINES",
                    playType = "REAL"
                )
            }

            GameType.NSOFT -> {
                // The digital screen name is used only when fromType is exactly "digital". Any
                // other or missing value counts as lottery play.
                val screen = if (!fromType.isNullOrEmpty() && fromType == "digital") {
                    ScreenName.DIGITAL_GAME_PLAY.screenName
                } else {
                    ScreenName.LOTTERY_PLAY.screenName
                }
                ScreenTracker.sendScreenView(
                    screenName = screen, gameName = gameName
                )
                // A full pre-launch needs provider, gameId and playType together. If any is
                // missing, the game is looked up by its code, which is gameName.
                if (provider != null && gameId != null && playType != null) {
                    vm.consumeNsoftPreLaunch(provider!!, gameId!!, playType!!, gameName)
                } else {
                    vm.observeNsoftGame(
                        code = gameName
                    )
                }
                if (gameType != GameType.NSOFT) {
                    val url = GameWebUrls.gameWebUrl(
                        baseUrl = gameName, type = gameType, token = gameId, id = playType
                    )
                    url?.let(::loadUrl)
                }
            }

            GameType.GROOVE -> {
                ScreenTracker.sendScreenView(
                    screenName = ScreenName.GROOVE_PLAY.screenName, gameName = gameName ?: ""
                )
                // Without a provider, the groove game is observed by id and play type instead of
                // being pre-launched.
                if (provider != null) {
                    vm.consumeGroovePreLaunch(provider!!, gameId, playType)
                } else {
                    vm.observeGrooveGame(gameId, playType)
                }
            }

            else -> {}
        }
    }

    /**
     * Chooses what the WebView opens. NSOFT URLs are used as given, GROOVE gets withAndroidParam
     * and every other type gets withAndroidQuery. The config is stored before loading so that
     * onPageFinished sees it.
     */
    fun loadUrl(targetUrl: String, launchConfig: GameLaunchConfig? = null) {
        try {
            gameLaunchConfig = launchConfig
            val url = when (gameType) {
                GameType.NSOFT -> targetUrl
                GameType.GROOVE -> targetUrl.withAndroidParam()
                else -> targetUrl.withAndroidQuery()
            }
            // With a launch config, the adapted URL is not loaded; about:blank is loaded and the
            // injected script receives the config. Without one, the adapted URL is opened
            // directly.
            screen.headerWebView.loadUrl(
                if (launchConfig != null) "about:blank" else url
            )
        } catch (e: Throwable) {
            // Any failure is logged and shown in an error dialog, falling back to the generic
            // unknown-error text when the exception has no message.
            Log.w("GameWebViewActivity", "WebView.loadUrl failed", e)
            showErrorDialog(e.message ?: getString(R.string.unknownError))
        }
    }

    // ============================================================
    // OBSERVERS
    // ============================================================

    private fun observeViewModel() {

        // Every profile result re-enables the reload button and shows the balance. On success the
        // header shows totalAmount.
        vm.getProfileState().observe(this) {
            screen.gameHeader.setBalanceVisibility(true)
            screen.gameHeader.setButtonState(true)
            it.handleResultWithProgress(
                callBackSuccess = { balance ->
                    screen.gameHeader.setBalance(
                        balance?.totalAmount
                    )
                }, callBackError = { error ->
                    if (error?.code == "misli.900001") {
                        // For this one error code, the session is cleared and the activity
                        // restarts with the same intent.
                        MyApplication.clearSession()
                        finish()
                        startActivity(intent)
                    }
                })
        }
        // A success without a URL is ignored. Otherwise the response fields are packed into a
        // launch config, with authUrl set to the same URL, and loadUrl takes the
        // blank-page-plus-script path.
        vm.getBingoState().observe(this) {
            when (it) {
                is UiState.Success -> {
                    val game = it.data
                    game.url?.let { url ->
                        val launchConfig = com.milavo.android.models.GameLaunchConfig(
                            token = game.token.orEmpty(),
                            merchantId = game.merchantId.toString(),
                            lang = game.lang.orEmpty(),
                            gameId = game.gameId.toString(),
                            productId = game.productId.toString(),
                            platform = game.platform.orEmpty(),
                            authUrl = game.url.orEmpty()
                        )
                        loadUrl(url, launchConfig)
                    }
                }

                is UiState.Error -> {
                    showErrorDialog(it.uiError.message ?: getString(R.string.unknownError))
                }

                else -> {}
            }
        }
        // Groove and nsoft results carry no config, so their URL is loaded directly.
        vm.getGrooveState().observe(this) {
            when (it) {
                is UiState.Success -> {
                    val game = it.data
                    game.url?.let(this::loadUrl)
                }

                is UiState.Error -> {
                    showErrorDialog(it.uiError.message ?: getString(R.string.unknownError))
                }

                else -> {}
            }
        }
        vm.getNsoftState().observe(this) {
            when (it) {
                is UiState.Success -> {
                    val game = it.data
                    game.url?.let(this::loadUrl)
                }

                is UiState.Error -> {
                    showErrorDialog(it.uiError.message ?: getString(R.string.unknownError))
                }

                else -> {}
            }
        }
        // Handled like the bingo state: the URL and response fields become a launch config for
        // script injection.
        vm.getBetSolutionState().observe(this) {
            when (it) {
                is UiState.Success -> {
                    val game = it.data
                    game.url?.let { url ->
                        val launchConfig = com.milavo.android.models.GameLaunchConfig(
                            token = game.token.orEmpty(),
                            merchantId = game.merchantId.toString(),
                            lang = game.lang.orEmpty(),
                            gameId = game.gameId.toString(),
                            productId = game.productId.toString(),
                            platform = game.platform.orEmpty(),
                            authUrl = game.url.orEmpty()
                        )
                        loadUrl(url, launchConfig)
                    }
                }

                is UiState.Error -> {
                    showErrorDialog(it.uiError.message ?: getString(R.string.unknownError))
                }

                else -> {}
            }
        }
    }

    // ============================================================
    // EXTRA
    // ============================================================

    private fun saveLogFile() {
        // The file is named from gameId, or gameName when gameId is null, plus the current
        // milliseconds. For example, id "42" gives "42_<millis>" with the text extension.
        val timestamp = System.currentTimeMillis().toString()
        val name = "${gameId ?: gameName}_$timestamp".append(ExportFormat.TEXT.ext)

        FileUtils.writeLogFile(this, name, logText)

        // The zip is placed beside the logs folder. Its name is the log name with the text
        // extension swapped for the zip extension.
        val path = "${getExternalFilesDir(null)?.absolutePath}/logs/$name"
        val zip = "${getExternalFilesDir(null)?.absolutePath}/${
            name.substringBeforeLast(ExportFormat.TEXT.ext)
        }".append(ExportFormat.ZIP.ext)

        FileUtils.zipFile(path, zip)
        LogShareHelper.share(this, zip)
    }

    /**
     * Writes the current log first so that it is included, then zips the entire logs directory.
     * The shared file therefore holds every saved log, not just this game's.
     */
    private fun saveLogFolder() {
        val timestamp = System.currentTimeMillis().toString()
        val name = "${gameId ?: gameName}_$timestamp".append(ExportFormat.TEXT.ext)

        FileUtils.writeLogFile(this, name, logText)

        val logDir = "${getExternalFilesDir(null)?.absolutePath}/logs"
        val zip = "${getExternalFilesDir(null)?.absolutePath}/logs".append(ExportFormat.ZIP.ext)

        FileUtils.zipFile(logDir, zip)
        LogShareHelper.share(this, zip)
    }

    /**
     * Confirming closes the screen, and cancelling only dismisses the dialog.
     */
    fun showExitDialog() {
        PopupDisplay.showFlaggedDialog(
            context = this,
            subtitle = getString(R.string.exitDialogMessage),
            buttonText = getString(R.string.exitConfirm),
            dismissText = getString(R.string.exitCancel),
            cancelIconVisible = false
        , listener = object : DialogCallback {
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
        // The screen stays on while a game runs. onDestroy clears the flag.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Creates the logs directory up front so the share actions have somewhere to write.
        FileUtils.ensureLogsDir(this)
        readIntentExtras()
        setupHeader()
        observeViewModel()
        // Observers are attached before the WebView is configured. The game itself starts only in
        // onResume.
        initWebView()
        prepareGameView()
    }

    override fun onDestroy() {
        super.onDestroy()
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        screen.headerLottie.cancelAnimation()
        // Stops loading, detaches children and destroys the WebView so it stops running page
        // scripts.
        screen.headerWebView.apply {
            stopLoading()
            removeAllViews()
            destroy()
        }
    }

    override fun onResume() {
        super.onResume()
        // Fun mode starts the game whether or not the user is logged in. The balance, and a
        // profile load, appear only with a session.
        if (isFunMode) {
            screen.gameHeader.setBalanceVisibility(SessionManager.isLoggedIn())
            if (SessionManager.isLoggedIn()) {
                vm.loadProfile()
            }
            startGame()
            return
        }

        if (SessionManager.isLoggedIn()) {
            vm.loadProfile()
            // The shared-detail screen's refresh flag is reset before the game is restarted.
            CybeMexSharedDetailActivity.updateShouldRefresh(false)

            startGame()
        } else {
            // Without a session, the login screen opens with request code 1, and onActivityResult
            // handles its result.
            Utils.startActivityForResult(LoginActivity::class.java, 1, null, false)
        }
    }

    override fun onBackPressed() {
        // When the header is already visible, super hands the press to the back dispatcher, where
        // the registered callback shows the exit dialog. Otherwise the first press only brings the
        // header back.
        if (screen.headerLayout.visibility == View.VISIBLE) {
            super.onBackPressed()
            return
        }
        screen.headerLayout.visibility = View.VISIBLE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1 matches the login launch in onResume.
        when (requestCode) {
            1 -> {
                try {
                    // After a successful login the resume flow that follows finds a session and
                    // starts the game. Any other result closes the screen.
                    if (resultCode != RESULT_OK) finish()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
