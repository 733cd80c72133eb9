/*
 * Hosts a WebView that plays a game chosen by a game id and a provider, with a loading overlay, a
 * balance header and a game menu. onCreate must run initialize first, because it sets the lateinit
 * handler and bottom sheet, and then registers the LiveData observers and configures the WebView.
 * onResume sends a logged-out user to login; otherwise startLoading restarts a 40-second balance
 * refresh loop and asks the view model to load content for the current provider. Observers turn
 * the view model results into URLs loaded into the WebView, and they fill the menu's category
 * list. The overlay is hidden on the first draw after a page finishes loading, and picking a game
 * in the menu runs the whole load again.
 */
package com.milavo.android.ui.scenes.jalsano

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import com.milavo.android.R
import app.ui.binding.BallAnimationBinding2
import callbacks.DialogCallback
import app.extensions.copyOrEmpty
import app.extensions.orDefault
import app.extensions.setStatusBarTint
import app.push.SessionManager
import app.util.WebViewAssetCache
import app.util.WebViewSettings
import app.zennerex.ZenneRexViewModel
import com.milavo.android.models.Balance
import com.milavo.android.models.ZenneRexMain
import com.milavo.domain.util.Resource
import com.milavo.android.network.responses.PrepareWebViewResponse
import com.milavo.android.ui.scenes.login.LoginActivity
import com.milavo.android.ui.views.bottomsheets.jalsano.JalsaNoTutorialBottomSheetDialogFragment
import com.milavo.android.utils.PopupDisplay
import com.milavo.android.utils.Utils
import com.milavo.android.utils.helpers.ScreenTracker
import com.milavo.domain.model.jalsano.ZenneRexHighlightRequest
import com.milavo.presentation.remote.model.einsant.PrepareWebViewUiModel
import com.milavo.presentation.remote.model.jalsano.ZenneRexGameUiModel
import com.milavo.presentation.remote.model.jalsano.ZenneRexHighlightUiModel
import com.milavo.presentation.util.UiState
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class JalsaNoActivity : HiltJalsaNoActivity() {

    /**
     * Created in initialize; it receives sportList from the category observers, and its click
     * listener routes selections to onGameSelected.
     */
    lateinit var bottomSheet: BottomSheetJalsaNo
    private val tutorialBottomSheet = JalsaNoTutorialBottomSheetDialogFragment()
    override val layoutId: Int = R.layout.activity_ball_animation
    override fun getViewModelClass() = ZenneRexViewModel::class.java

    /**
     * The cast holds as long as getViewModelClass keeps naming ZenneRexViewModel.
     */
    private inline val vm get() = viewModel as ZenneRexViewModel

    private inline val screen get() = binding as BallAnimationBinding2


    lateinit var callback: OnBackPressedCallback

    /**
     * True once the overlay has been hidden for the current load; startLoading and onResume reset
     * it so the next page draw hides the overlay again.
     */
    private var webViewDrawn = false
    lateinit var balanceHandler: Handler
    /**
     * Reloads the profile and then reposts itself after 40000 ms, so the balance refreshes every
     * 40 seconds until onPause or startLoading removes it.
     */
    private val refreshRunnable = object : Runnable {
        override fun run() {
            vm.loadProfile()
            balanceHandler.postDelayed(this, 40000)
        }
    }

    var sportType: String? = null
    var gameType: String? = ""
    var provider: String = ""
    /**
     * Gains one ZenneRexMain per non-empty category result, and the same list instance is handed
     * to the bottom sheet each time.
     */
    private val sportList = ArrayList<ZenneRexMain>()

    companion object

    /**
     * The overlay is hidden on the WebView's next pre-draw rather than in onPageFinished, so it
     * stays up until content is about to be drawn; the listener removes itself on its first call,
     * and returning true lets that frame proceed.
     */
    private fun hideLoadingOnPreDraw() {
        // Loading bidirilərkən yenidən listener qeyd etməyək
        if (webViewDrawn) return

        screen.webView.apply {
            viewTreeObserver.addOnPreDrawListener(object :
                ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    // **YALNIZ İLK DƏFƏ** ləğv et
                    if (!webViewDrawn) {
                        webViewDrawn = true
                        screen.iconView.visibility = View.GONE
                        screen.ballAnim.visibility = View.GONE
                    }
                    // **HƏMİŞƏ** listener-i götür
                    viewTreeObserver.removeOnPreDrawListener(this)
                    return true
                }
            })
        }
    }

    /**
     * Removing the callback before posting keeps repeated calls from stacking several refresh
     * loops; the post makes the first loadProfile run on the next main-loop turn.
     */
    fun startLoading() {
        balanceHandler.removeCallbacks(refreshRunnable)
        balanceHandler.post(refreshRunnable)
        screen.iconView.visibility = View.VISIBLE
        screen.ballAnim.visibility = View.VISIBLE
        webViewDrawn = false

        // If no sport is selected, nothing is requested and the overlay stays visible; with
        // provider "highlight" and sport "FOOTBALL", the request carries "football".
        vm.getSelectedSport().takeIf { it.isNotEmpty() }?.let {
            when (provider) {
                "nsoft" -> {
                    (viewModel as ZenneRexViewModel).loadEPoz()
                }

                "betradar" -> {
                    (viewModel as ZenneRexViewModel).loadSportItems()
                }

                "highlight" -> {
                    val request = ZenneRexHighlightRequest(
                        vm.getSelectedSport().lowercase(),
                        "",
                        "REAL",
                        "MOBILE",
                        "ANDROID"
                    )
                    (viewModel as ZenneRexViewModel).loadHighlights(request)
                }

                else -> {
                    (viewModel as ZenneRexViewModel).loadSportItems()
                }
            }
        }
    }

    /**
     * Reads the sportType, solriDexType and provider extras, and sets the lateinit fields that
     * later lifecycle methods depend on.
     */
    private fun initialize() {
        screen.setBallState(vm)

        sportType = intent.extras?.getString("sportType")
        balanceHandler = Handler(Looper.getMainLooper())
        bottomSheet = BottomSheetJalsaNo()

        screen.headerView.apply {
            showCybeMexName(getString(R.string.virtual_games_title))
            backButtonClickListener = { onBackClicked() }
            openGameMenuListener = { onOpenGameMenuClicked() }
            reloadButtonClickListener = { onReloadClicked() }
        }

        gameType = intent.extras?.getString("solriDexType")
        vm.setSelectedSport(gameType.orDefault(""))
        provider = intent.extras?.getString("provider").orEmpty()

        // Enabled from the start, so every system back press goes through the exit dialog instead
        // of closing the screen directly.
        callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                showExitDialog()
            }
        }
        onBackPressedDispatcher.addCallback(this, callback)

        bottomSheet.setOnClickListener(::onGameSelected)
        ScreenTracker.sendScreenView(
            ScreenTracker.ScreenName.VIRTUAL_IDMAN_PLAY.screenName, sportType = gameType?.uppercase()
        )
    }

    private fun onBackClicked() {
        showExitDialog()
    }

    private fun onOpenGameMenuClicked() {
        // Menyu yalnız top animasiyası gizli olanda və ya nsoft yüklənməsi göstərilərkən açılır
        if (screen.ballAnim.isVisible && !screen.lottieView.isVisible) return
        bottomSheet.show()
    }

    private fun onReloadClicked() {
        vm.loadProfile()
    }

    /**
     * Selections with an empty gameId or provider are ignored; a valid one is written back into
     * the intent extras so later reads of the intent, such as the orientation check in
     * setupWebView, see the chosen game.
     */
    private fun onGameSelected(gameId: String, provider: String, id: String?) {
        if (gameId.isNotEmpty() && provider.isNotEmpty()) {
            vm.setSelectedSport(gameId)
            this.provider = provider
            intent.putExtra("solriDexType", gameId)
            intent.putExtra("provider", provider)
            startLoading()
            bottomSheet.dismiss()
        }
    }

    private fun setupWebView() {
        // From EPoz the screen is portrait unless isLandscapeMode is set; otherwise it is portrait
        // unless the lowercased solriDexType is one of the two listed values, so
        // "Golden-Turkey-75" gives landscape.
        val orientationLocked = if (intent.getBooleanExtra("isFromEPoz", false)) {
            !intent.getBooleanExtra("isLandscapeMode", false)
        } else {
            listOf("golden-turkey-75", "finalscoreazer75ofq").contains(intent.getStringExtra("solriDexType").orEmpty().lowercase()).not()
        }
        requestedOrientation = if (orientationLocked) {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }

        screen.webView.webViewClient = object : WebViewClient() {

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // onDestroy loads about:blank, and that page must not trigger the overlay logic.
                if (url != "about:blank") {
                    hideLoadingOnPreDraw()
                }
            }

            override fun shouldInterceptRequest(
                view: WebView?,
                request: WebResourceRequest?
            ): WebResourceResponse? {
                if (request == null) return null

                // The key is built for each request, so it follows game switches made after the
                // page started.
                val gameKey = getPageKey()

                // STATIC response varsa → onu qaytar
                WebViewAssetCache.interceptRequest(gameKey, request)?.let { return it }

                // static yoxsa → WebView normal davranır
                return super.shouldInterceptRequest(view, request)
            }

            override fun shouldOverrideUrlLoading(
                view: WebView,
                url: String
            ): Boolean {
                // Returning false lets the WebView load every navigation inside itself.
                return false // default davranış: heç nə etmə
            }
        }

        WebViewSettings.applyDefaults(screen.webView, true)
    }

    private fun openLogin() {
        Utils.startActivityForResult(LoginActivity::class.java, 1, null, false)
    }

    /**
     * A blank provider becomes "vg" and a blank sport becomes "x": provider "" with sport "soccer"
     * gives "vg-soccer", and "nsoft" with no sport gives "nsoft-x".
     */
    private fun getPageKey(): String {
        return "${provider.ifBlank { "vg" }}-${vm.getSelectedSport().takeIf { it.isNotBlank() } ?: "x"}"
    }

    private fun loadPageUrl(url: String) {
        // A failing loadUrl is logged and shown as an error dialog instead of crashing the
        // activity.
        runCatching {
            screen.webView.loadUrl(url)
        }.onFailure { error ->
            Log.w("JalsaNoActivity", "WebView.loadUrl failed", error)
            showErrorDialog(error.message.orEmpty())
        }
    }

    /**
     * Every observer is bound to this activity's lifecycle; several of them load URLs into the
     * same WebView, so the URL that arrives last is the one shown.
     */
    private fun observeUiState() {
        (viewModel as ZenneRexViewModel).getProfileLiveData().observe(this) { response ->
            onBalanceLoaded(response)
        }

        (viewModel as ZenneRexViewModel).getSportLiveData().observe(this) { response ->
            onPrepareWebView(response)
        }

        (viewModel as ZenneRexViewModel).getHighlightLiveData().observe(this) { state ->
            onHighlightState(state)
        }

        (viewModel as ZenneRexViewModel).getFootballLiveData().observe(this) { response ->
            onFootballSportsLoaded(response)
        }

        (viewModel as ZenneRexViewModel).getOtherLiveData().observe(this) { response ->
            onOtherSportsLoaded(response)
        }

        (viewModel as ZenneRexViewModel).getRacesLiveData().observe(this) { response ->
            onRacesLoaded(response)
        }

        (viewModel as ZenneRexViewModel).getErrorLiveData().observe(this) { uiState ->
            onWebViewUrlReady(uiState)
        }
    }

    private fun onBalanceLoaded(resource: Resource<Balance>) {
        // Only a SUCCESS result with data updates the header; loading or error results leave the
        // last balance shown.
        if (resource.status == Resource.Status.SUCCESS) {
            val data = resource.data
            if (data != null) {
                screen.headerView.setBalance(data.totalAmount)
            }
        }
    }

    private fun onPrepareWebView(resource: Resource<PrepareWebViewResponse>) {
        if (resource.status == Resource.Status.SUCCESS) {
            val data = resource.data
            if (data != null && !data.url.isNullOrEmpty()) {
                loadPageUrl(data.url)
            }
        }
    }

    private fun onHighlightState(state: UiState<ZenneRexHighlightUiModel>) {
        if (state is UiState.Success) {
            val data = state.data
            // The not-null assertion is backed by the isNullOrEmpty check just above it.
            if (!data.authUrl.isNullOrEmpty()) {
                loadPageUrl(data.authUrl!!)
            }
        }
    }

    private fun onFootballSportsLoaded(state: UiState<List<ZenneRexGameUiModel>>) {
        if (state is UiState.Success) {
            val data = state.data
            if (data.isNotEmpty()) {
                // Each game is tagged with its category type before the list is wrapped as
                // category 1; the other two handlers do the same with ids 2 and 3.
                for (game in data.copyOrEmpty()) {
                    game.type = "ANDROID_VI_FUTBOL"
                }
                val main = ZenneRexMain(1, "Futbol", data)
                sportList.add(main)
                bottomSheet.sportList = sportList
            }
        }
    }

    private fun onOtherSportsLoaded(state: UiState<List<ZenneRexGameUiModel>>) {
        if (state is UiState.Success) {
            val data = state.data
            if (data.isNotEmpty()) {
                for (game in data.copyOrEmpty()) {
                    game.type = "ANDROID_VI_DIGER"
                }
                val main = ZenneRexMain(2, "Dig\u0259r idmanlar", data)
                sportList.add(main)
                bottomSheet.sportList = sportList
            }
        }
    }

    private fun onRacesLoaded(state: UiState<List<ZenneRexGameUiModel>>) {
        if (state is UiState.Success) {
            val data = state.data
            if (data.isNotEmpty()) {
                for (game in data.copyOrEmpty()) {
                    game.type = "ANDROID_VI_YARISLAR"
                }
                val main = ZenneRexMain(3, "Yar\u0131\u015flar", data)
                sportList.add(main)
                bottomSheet.sportList = sportList
            }
        }
    }

    private fun onWebViewUrlReady(state: UiState<PrepareWebViewUiModel>) {
        if (state is UiState.Success) {
            val url = state.data.url
            if (url != null) {
                loadPageUrl(url)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        try {
            // Request code 1 comes from openLogin; any result other than RESULT_OK closes this
            // screen, so it cannot stay open without a login.
            if (requestCode == 1) {
                if (resultCode != Activity.RESULT_OK) finish()
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The steps must run in this order, since observeUiState and setupWebView use fields that
        // initialize sets.
        super.onCreate(savedInstanceState)
        setStatusBarTint(R.color.white_two)
        initialize()
        observeUiState()
        setupWebView()

        // Banners are requested only on a fresh start and are not requested again when the
        // activity is recreated.
        if (savedInstanceState == null) {
            (viewModel as ZenneRexViewModel).loadBanner("ANDROID_VI_FUTBOL")
            (viewModel as ZenneRexViewModel).loadBanner("ANDROID_VI_DIGER")
            (viewModel as ZenneRexViewModel).loadBanner("ANDROID_VI_YARISLAR")
        }
    }

    override fun onDestroy() {
        // The WebView is cleared, pointed at about:blank and destroyed before super.onDestroy,
        // while the binding still holds it.
        screen.lottieView.cancelAnimation()
        val webView = screen.webView
        webView.clearHistory()
        webView.clearCache(true)
        webView.loadUrl("about:blank")
        webView.removeAllViews()
        webView.destroy()

        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // This stops the balance loop while the screen is not in the foreground; onResume restarts
        // it through startLoading.
        balanceHandler.removeCallbacks(refreshRunnable)

    }

    override fun onResume() {
        super.onResume()
        // The overlay is shown before the login check, so it is already up while the login screen
        // is open.
        screen.iconView.visibility = View.VISIBLE
        screen.ballAnim.visibility = View.VISIBLE
        webViewDrawn = false
        if (SessionManager.isLoggedIn().not()) {
            openLogin()
            return
        }
        startLoading()
    }


    fun showExitDialog() {
        // Confirming finishes the activity, and cancelling leaves it as it is.
        PopupDisplay.showFlaggedDialog(
            this,
            getString(R.string.exitDialogTitle),
            getString(R.string.exitDialogMessage),
            getString(R.string.exitConfirm),
            getString(R.string.exitCancel),
            null,
            false,
            object : DialogCallback {
                override fun onConfirm() {
                    finish()
                }

                override fun onCancel() { /* no-op */
                }
            })
    }
}
