/*
 * Shows one tab of a live event's detail screen, and the tab type string picks what it holds: a
 * pager of market or most-played fragments, a stream player (the shared ExoPlayer or a WebView
 * page), a YouTube player, or one of three WebView widgets built from local HTML. onCreate
 * restores saved fields, onCreateView inflates the binding for screenType, and onViewCreated
 * restores the event before any setup runs. onViewCreated then registers view-model observers,
 * each of which runs one tab's setup, asks the view model to select the tab, and starts the live
 * stream. Pausing releases the players and resuming rebuilds the one recorded in streamPlayerType.
 * Recreation goes through the saved bundle, and the event is found again by its id in the
 * activity's view model.
 */
package com.milavo.android.ui.scenes.velderio.eventdetail.livedetail.statistics

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider

import app.player.fullscreen.StreamPlayerManager
import app.player.fullscreen.setHlsSource
import app.player.fullscreen.setupFullscreenToggle
import app.push.SessionManager
import app.resources3.DrawableResources
import app.resources3.LayoutIds
import app.resources3.ResourceIdsSecondary
import app.resources3.StringResources
import app.velderio.eventdetail.EventDetailViewModel
import app.livedetail.EventLiveDetailViewModel
import app.ui.binding.BallAnimWebBinding
import app.ui.binding.BallAnimWebBinding3
import app.ui.binding.TabPagerBinding
import app.ui.binding.VideoPlayerBinding3
import app.ui.binding.SimpleDialogBinding
import app.ui.binding.WebPlayerBinding
import app.ui.binding.WebViewBinding8
import app.extensions.setOnClickListenerWithDelay
import androidx.viewpager.widget.PagerAdapter
import app.ui.tabs.MarketFilter
import tabs.TabSelectedListener
import app.util.FullscreenChromeClient

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView

import androidx.databinding.ViewDataBinding

import com.milavo.android.MyApplication
import com.milavo.android.models.Event
import com.milavo.domain.util.Resource
import com.milavo.android.ui.scenes.login.LoginActivity
import com.milavo.android.ui.scenes.velderio.eventdetail.livedetail.markets.EventLiveMarketFragment
import com.milavo.android.ui.scenes.velderio.eventdetail.livedetail.mostplayed.EventLiveMostPlayedFragment
import com.milavo.android.ui.views.TabPagerAdapter
import com.milavo.android.ui.views.tablayout.base.TabItem
import com.milavo.android.ui.views.bottomsheets.info.InfoBottomSheetDialogFragment
import com.milavo.android.ui.views.tablayout.base.TabLayoutConfig
import com.milavo.android.utils.Utils
import com.milavo.android.utils.helpers.AnalyticsTracker
import com.milavo.android.utils.helpers.WidgetPageLoader
import com.google.android.exoplayer2.ui.PlayerView
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject


/**
 * Hilt injects widgetHelper. The single binding field holds whichever layout screenType chose, and
 * the typed getters below return null or cast depending on that choice.
 */
@SuppressLint("SetJavaScriptEnabled")
@AndroidEntryPoint
class LiveDetailContentFragment : Hilt_LiveDetailContentFragment() {

    /**
     * Created only in newInstance and handed to the fullscreen toggle in initExoPlayer.
     * onBackPressed() sets it to true.
     */
    private var onBackPressed: MutableLiveData<Boolean>? = null
    private var client: FullscreenChromeClient? = null
    private val activityViewModel: EventDetailViewModel by activityViewModels()

    /**
     * Scoped to this fragment, unlike activityViewModel, which is shared with the hosting
     * activity.
     */
    lateinit var viewModel: EventLiveDetailViewModel

    /**
     * Not saved whole. Only its id goes into the bundle, and restoreViewState_2 takes the
     * activity's current event back only when the ids match.
     */
    private var event: Event? = null

    /**
     * Selects the layout in getViewDataBinding and gates the most-played setup, the YouTube
     * autoplay and the login prompt. newInstance sets it, and restoreState overwrites it after
     * recreation.
     */
    var screenType: String = "Əmsallar"
    /**
     * Copied from the activity view model in initViewObservables. onResume compares it with
     * screenType to decide whether to prompt for login.
     */
    private var activityTabType: String? = "Əmsallar"

    /**
     * Either "StreamUrl" or "HTMLPlayer", set by initLiveStream. onResume uses it to choose which
     * player to rebuild after a pause.
     */
    var streamPlayerType: String? = null
        private set
    private var streamUrl: String? = ""
    private var webPlayerUrl: String? = ""

    /**
     * Records that playVideo was called before the YouTube player was ready, so onReady plays even
     * outside the YouTube tab.
     */
    private var canPlay = false

    /**
     * Saved in the bundle so the login screen is started at most once, even across recreation.
     */
    private var isLoginPopupShown = false
    /**
     * True once a video has been loaded into the current YouTube player. Later playVideo calls
     * then only resume playback.
     */
    private var hasMisliTvInitialize = false
    /**
     * Set by onPause. It tells onResume that the stream players were torn down and must be
     * rebuilt.
     */
    private var playersReleased = false

    lateinit var binding: ViewDataBinding

    /**
     * Hilt field injection replaces this default instance before use. Only loadWidget is called on
     * it.
     */
    @JvmField
    @Inject
    var widgetHelper : WidgetPageLoader = WidgetPageLoader()

    /**
     * Passed to each market fragment through buildMarketFragments. It switches the market pager to
     * page 1, so it is only valid when binding is a TabPagerBinding.
     */
    private var emptyStateButtonListener : MarketFilter = object :MarketFilter{
        override fun onEmptyStateButtonClick() {
            getMarketInfoBinding().viewPager.currentItem = 1
        }
    }

    /**
     * Bundle keys for the state written in onSaveInstanceState and read by the two restore
     * extensions.
     */
    companion object {
        private const val KEY_SCREEN_TYPE = "key_screen_type"
        private const val KEY_ACTIVITY_TAB_TYPE = "key_activity_tab_type"
        private const val KEY_STREAM_PLAYER_TYPE = "key_stream_player_type"
        private const val KEY_STREAM_URL = "key_stream_url"
        private const val KEY_WEB_PLAYER_URL = "key_web_player_url"
        private const val KEY_CAN_PLAY = "key_can_play"
        private const val KEY_IS_LOGIN_POPUP_SHOWN = "key_is_login_popup_shown"
        private const val KEY_HAS_MISLI_TV_INITIALIZE = "key_has_misli_tv_initialize"
        private const val KEY_EVENT_ID = "key_event_id"

        /**
         * The fields are set directly rather than through arguments, so after the system recreates
         * the fragment they come only from the saved bundle. onBackPressed stays null in that
         * case.
         */
        fun newInstance(tabType: String, event: Event?) =
            LiveDetailContentFragment().apply {
                this.screenType = tabType
                this.event = event
                this.onBackPressed = MutableLiveData()
            }
    }

    fun onBackPressed() {
        onBackPressed!!.value = true
    }

    /**
     * The view model is created before restoreState, and restoreState runs before onCreateView, so
     * the restored screenType decides which layout is inflated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = ViewModelProvider(this).get(
            EventLiveDetailViewModel::class.java
        )

        savedInstanceState?.restoreState()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Each tab type gets its own generated binding. The getters below find their views by
        // checking which binding class this is.
        binding = getViewDataBinding(inflater, container, screenType)

        return binding.root
    }

    private fun getViewDataBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
        type: String,
    ): ViewDataBinding {
        // Matching is exact on the tab label. "Ən çox oynanan" and "Əmsallar" share
        // TabPagerBinding and are told apart later by screenType. Any unknown label falls through
        // to SimpleDialogBinding, for which every typed getter returns null.
        when (type) {
            "Ən çox oynanan" -> {
                val mostPlayedBinding = TabPagerBinding.inflate(layoutInflater, container, false)
                return mostPlayedBinding
            }

            "Misli TV" -> {
                val misliTVBinding =
                    VideoPlayerBinding3.inflate(layoutInflater, container, false)
                return misliTVBinding
            }

            "Əmsallar" -> {
                val mainBinding = TabPagerBinding.inflate(layoutInflater, container, false)
                return mainBinding
            }

            "Canlı oyun yayımı" -> {
                val livePlayerBinding =
                    WebPlayerBinding.inflate(layoutInflater, container, false)
                return livePlayerBinding
            }

            "Statistika" -> {
                val statisticsBinding =
                    BallAnimWebBinding3.inflate(layoutInflater, container, false)

                return statisticsBinding
            }

            "Oyun Gedişatı" -> {
                val gameInfoBinding =
                    BallAnimWebBinding.inflate(layoutInflater, container, false)

                return gameInfoBinding
            }

            // The empty tab type shows the live match tracker
            "" -> {
                val lmtBinding = WebViewBinding8.inflate(layoutInflater, container, false)

                return lmtBinding
            }

            else -> {
                val mainBinding = SimpleDialogBinding.inflate(layoutInflater, container, false)

                return mainBinding}
        }
    }

    /**
     * restoreViewState_2 runs first so that the event is back before selectTab and initLiveStream
     * read it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        savedInstanceState?.restoreViewState_2()
        // setWebViewsColor and initLiveStream both touch only views that the current binding
        // actually has.
        initViewObservables()
        setWebViewsColor()
        initLiveStream()
    }

    private fun initViewObservables() {

        // A snapshot taken once per view creation. It does not follow later changes in the
        // activity.
        activityTabType = activityViewModel.getScreenType()

        // Each observer calls one tab's setup. Setups that need a view the binding lacks return at
        // once, except initMarketTabs, which casts the binding without checking.
        viewModel.getDefaultTabSelected().observe(viewLifecycleOwner) {
            initLMT()
        }

        viewModel.getGameInfoSelected().observe(viewLifecycleOwner) {
            initCommentary()
        }

        viewModel.getLiveStreamSelected().observe(viewLifecycleOwner) {

        }

        viewModel.getMisliTvSelected().observe(viewLifecycleOwner) {

            initMisliTV()
        }

        viewModel.getStatisticsSelected().observe(viewLifecycleOwner) {
            initStats()
        }

        viewModel.getBettingMarketsSelected().observe(viewLifecycleOwner) {
            initMarketTabs()
        }

        viewModel.getMostPlayedSelected().observe(viewLifecycleOwner) {
            initMostPlayedTabs()
        }

        // A SUCCESS result carries the stream URL. It is stored so onResume can rebuild the player
        // with it after a pause. Other statuses leave the player as it is.
        viewModel.getLoadingState().observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    streamUrl = it.data?.url
                    initExoPlayer(streamUrl)
                }

                Resource.Status.LOADING -> {
                }

                Resource.Status.ERROR -> {
                }

                Resource.Status.RESET -> {

                }
            }
        }

        // A second route for the stream URL. Like the loading-state route, it stores the URL
        // before starting the player.
        viewModel.getStreamUrl().observe(viewLifecycleOwner) {
            streamUrl = it as String?
            initExoPlayer(streamUrl)
        }

        // Runs after every observer is attached, so whatever the view model emits for this tab
        // reaches its setup.
        viewModel.selectTab(screenType, event)
    }

    override fun onResume() {
        super.onResume()

        // The flag is cleared before rebuilding. Only the type chosen by initLiveStream is
        // rebuilt, and the YouTube player is not rebuilt here.
        if (playersReleased) {
            playersReleased = false
            if (streamPlayerType == "StreamUrl") initExoPlayer(streamUrl)
            else if (streamPlayerType == "HTMLPlayer") initWebviewPlayer(webPlayerUrl)
        }

        // Prompts only when both the activity and this fragment are on the live-stream tab. A
        // RESULT_OK from request code 8 comes back to onActivityResult, which runs initLiveStream
        // again.
        if (activityTabType == "Canlı oyun yayımı" && screenType == "Canlı oyun yayımı") {
            if (!SessionManager.isLoggedIn() && !isLoginPopupShown) {
                Utils.startActivityForResult(
                    LoginActivity::class.java,
                    8,
                    null,
                    false
                )
                isLoginPopupShown = true
            }
        }
    }

    /**
     * Every pause tears down all three players. onResume rebuilds the stream players.
     */
    override fun onPause() {
        super.onPause()
        // Set before the releases so the next onResume rebuilds whichever stream player was
        // active. releaseMisliTv only pauses the YouTube player.
        playersReleased = true
        pauseWebViewPlayer()
        releaseLiveStream()
        releaseMisliTv()
    }

    /**
     * All four getters are called whatever the layout. Only the one matching the current binding
     * returns a view, and the others do nothing.
     */
    private fun setWebViewsColor() {
        getPerformWebView()?.setBackgroundColor(Color.TRANSPARENT)
        getWidgetLMT()?.setBackgroundColor(Color.TRANSPARENT)
        getWidgetCommentary()?.setBackgroundColor(Color.TRANSPARENT)
        getWidgetStatistics()?.setBackgroundColor(Color.TRANSPARENT)
    }

    private fun initLiveStream() {

        // Also runs after login, where it resets the flag so onResume does not rebuild a second
        // time.
        playersReleased = false
        this.event?.let { event ->

            if (!event.liveStream) return


            // The source fields are checked in a fixed order and the first non-null one wins.
            // Later sources are ignored even if they are set too.
            if (event.liveStreamBetRadar != null) {
                streamPlayerType = "StreamUrl"

                // Only the player type is set here. The URL comes back from the view model through
                // the observers that call initExoPlayer.
                viewModel.fetchData(event.liveStreamBetRadar.betRadarStreamId)
            } else if (event.liveStreamPerform != null) {
                // Without an access token the page URL cannot be built, because getPerformUrl
                // needs the token. No player type is recorded in that case, so onResume rebuilds
                // nothing.
                if (SessionManager.getAuthToken()?.accessToken == null) return
                streamPlayerType = "HTMLPlayer"

                webPlayerUrl = getPerformUrl()
                initWebviewPlayer(webPlayerUrl)
            } else if (event.liveStreamIMG != null) {
                streamPlayerType = "StreamUrl"
                // As with the first source, the URL arrives later through the view-model
                // observers.
                viewModel.requestImgAuth()
            } else if (event.liveStreamCustom != null) {
                // Any playerType other than the two known values leaves streamPlayerType unchanged
                // and starts no player.
                if (event.liveStreamCustom.playerType == "StreamUrl") {
                    streamPlayerType = "StreamUrl"

                    streamUrl = event.liveStreamCustom.streamSource
                    initExoPlayer(streamUrl)
                } else if (event.liveStreamCustom.playerType == "HTMLPlayer") {
                    streamPlayerType = "HTMLPlayer"

                    webPlayerUrl = getCustomPlayerWebUrl()
                    initWebviewPlayer(webPlayerUrl)
                }
            }
        }
    }

    /**
     * Fills placeholders in a URL template. A null fixtureId or streamId leaves its placeholder in
     * the URL as literal text. The caller has already checked that the access token exists.
     */
    private fun getPerformUrl(): String {
        var url = "https://www.velderio.example/perform-player/" +
                "?fixtureId={fixtureId}&streamId={streamId}&token={token}&fromApp=true&w={width}"

        event?.liveStreamPerform?.fixtureId?.let {
            url = url.replace("{fixtureId}", it)
        }

        event?.liveStreamPerform?.streamId?.let {
            url = url.replace("{streamId}", it)
        }

        val authToken = SessionManager.getAuthToken()

        url = url.replace("{token}", authToken!!.accessToken!!)

        // The width is truncated to whole dp, so 411.4 becomes 411.
        val width = Utils.getScreenWidthDp().toInt()
        url = url.replace("{width}", width.toString())

        return url
    }

    /**
     * Returns null when the event has no custom stream or no access token. initWebviewPlayer then
     * shows the WebView but loads nothing.
     */
    private fun getCustomPlayerWebUrl(): String? {
        event!!.liveStreamCustom?.let {

            // The parameters are appended with an ampersand, directly after streamSource.
            var url = it.streamSource + "&token={token}&fromApp=true&w={width}&h={height}"

            val authToken = SessionManager.getAuthToken()

            url = url.replace("{token}", authToken?.accessToken ?: return null)

            val width = Utils.getScreenWidthDp()
            url = url.replace("{width}", width.toString())

            // Gives a 16:9 frame. For example, a width of 400 gives a height of 225.
            val height = width / 16 * 9
            url = url.replace("{height}", height.toString())

            return url
        }

        return null
    }

    private fun getMostPlayedViewPagerAdapter(): PagerAdapter {
        // The returned list is updated in place, so it must be mutable. Its order sets the pager
        // page order.
        val pages = viewModel.loadMostPlayedFragments()
        // Pages the system made again (after a rotation or a restore) are the ones the pager shows, in
        // their order, so they take the new ones' places, also as the pages the tab listener loads.
        childFragmentManager.fragments.filterIsInstance<EventLiveMostPlayedFragment>().take(pages.size).forEachIndexed { i, page ->
            pages[i] = page
            // Page 0 and page 1 are also kept in the view model, where the most-played tab
            // listener and loadMostPlayedData call loadData on them.
            if (i == 0) viewModel.mostPlayedFragment = page else viewModel.secondMostPlayedFragment = page
        }
        return TabPagerAdapter(
            childFragmentManager,
            pages,
            viewModel.buildStatTitles(),
        )
    }

    private fun getMarketViewPagerAdapter(): PagerAdapter {
        return TabPagerAdapter(
            childFragmentManager,
            viewModel.buildMarketFragments(this.emptyStateButtonListener),
            viewModel.buildTabTitles()
        )
    }

    /**
     * These getters return null when the binding is of another kind, which lets the callers skip
     * work on tabs that lack the view.
     */
    private fun getLiveStreamVideoView(): PlayerView? {
        return if (binding is WebPlayerBinding) {
            (binding as WebPlayerBinding).playerView
        } else null
    }

    private fun getPerformWebView(): WebView? {
        return if (binding is WebPlayerBinding) {
            (binding as WebPlayerBinding).webView
        } else null
    }

    private fun getWidgetLMT(): WebView? {
        return if (binding is WebViewBinding8) {
            (binding as WebViewBinding8).webView
        } else null
    }

    private fun getLmtPlaceholder(): ImageView? {
        return if (binding is WebViewBinding8) {
            (binding as WebViewBinding8).imageView
        } else null
    }

    private fun getWidgetStatistics(): WebView? {
        return if (binding is BallAnimWebBinding3) {
            (binding as BallAnimWebBinding3).webView
        } else null
    }

    private fun getWidgetCommentary(): WebView? {
        return if (binding is BallAnimWebBinding) {
            (binding as BallAnimWebBinding).webView
        } else null
    }

    private fun getYouTubePlayerView(): YouTubePlayerView? {
        return if (binding is VideoPlayerBinding3) {
            (binding as VideoPlayerBinding3).video
        } else null
    }

    private fun getStatsPlaceholder(): ImageView? {
        return if (binding is BallAnimWebBinding3) {
            (binding as BallAnimWebBinding3).logoImage
        } else null
    }

    /**
     * The cast holds only for the "Ən çox oynanan" and "Əmsallar" tab types. Any other binding
     * throws ClassCastException here.
     */
    private fun getMarketInfoBinding(): TabPagerBinding {
        return binding as TabPagerBinding
    }

    private fun getMostPlayedBinding(): TabPagerBinding {
        return binding as TabPagerBinding
    }

    /**
     * Does nothing when the binding has no web player view. The chrome client is built from the
     * application's current activity and kept in client.
     */
    private fun initWebviewPlayer(url: String?) {

        val webView = getPerformWebView()
        client =
            FullscreenChromeClient(MyApplication.currentActivity)
        webView?.let {
            it.visibility = View.VISIBLE
            it.webChromeClient = client
            url?.let { url ->
                it.loadUrl(url)
            }
            it.settings.domStorageEnabled = true
            it.settings.javaScriptEnabled = true
            it.settings.mediaPlaybackRequiresUserGesture = false
        }
    }

    /**
     * Needs both a player view and a non-null URL, so it quietly does nothing on other tabs or
     * before the URL arrives.
     */
    private fun initExoPlayer(url: String?) {

        val playerView = getLiveStreamVideoView() ?: return

        url?.let {
            playerView.visibility = View.VISIBLE

            // The player is a shared one held by StreamPlayerManager. It is initialized again here
            // because onPause releases it.
            StreamPlayerManager.initialize(context)
            val player =StreamPlayerManager.getPlayer()
            if (player != null) {
                player.setupFullscreenToggle(playerView, onBackPressed, false)
            }

            context?.let { context ->
                StreamPlayerManager.getPlayer()?.setHlsSource(context,it)
            }

            // While the activity is on the live-stream tab, the new source is loaded but playback
            // is paused right away.
            if (activityViewModel.getScreenType() == "Canlı oyun yayımı")
                StreamPlayerManager.pause()

            val layoutParams = playerView.layoutParams

            // The height is the screen width minus 20 dp, at 16:9. For example, 1180 px minus 60
            // px is 1120, and 1120 / 16 * 9 gives 630.
            layoutParams.height =
                (Utils.dpToPx(MyApplication.getScreenWidth().toFloat()) - Utils
                    .dpToPx(20f)) / 16 * 9

            playerView.layoutParams = layoutParams

        }
    }

    /**
     * The active tab is read from the tab layout, while the listener's own position is stored as
     * the market group id. Every market fragment is then told, with data requests allowed.
     */
    fun getTabListener(): TabSelectedListener<Int> {
        return TabSelectedListener<Int> { position ->
            viewModel.activeTab = getMarketInfoBinding().tabLayout.selectedTabPosition
            viewModel.selectedMarketGroupId = position
            notifyAllFragments(true, position)
        }
    }

    /**
     * Every entry in marketFragments must be an EventLiveMarketFragment or the cast throws. An
     * empty list notifies nothing.
     */
    fun notifyAllFragments(
        canRequestForData: Boolean,
        position: Int?
    ) {
        if (viewModel.marketFragments.size > 0) {
            for (fragment in viewModel.marketFragments) {
                (fragment as EventLiveMarketFragment).notifyDataChanged(
                    canRequestForData, position
                )
            }
        }
    }

    /**
     * This widget and the other two load HTML from widgetHelper against the same asset base URL,
     * so relative references resolve inside the app's assets. They differ in the second loadWidget
     * argument (1 here, 3 for stats, 0 for the match tracker) and in their view settings.
     */
    private fun initCommentary() {

        val webView = getWidgetCommentary() ?: return

        // With no event, nothing is loaded and the WebView keeps its default settings.
        event?.let { e ->
            webView.loadDataWithBaseURL(
                "file:///android_asset/widgets/lmt/widget.html",
                widgetHelper.loadWidget(e.betRadarId, 1),
                "text/html", "UTF-8",null
            )

            webView.settings.javaScriptEnabled = true
            webView.settings.displayZoomControls = false
            webView.overScrollMode = View.OVER_SCROLL_NEVER
            webView.settings.setRenderPriority(WebSettings.RenderPriority.HIGH)
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
            webView.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String) {
                    super.onPageFinished(view, url)
                }
            }
        }
    }



    @SuppressLint("ObsoleteSdkInt")
    private fun initStats() {

        val webView = getWidgetStatistics() ?: return

        event?.let { e ->
            webView.loadDataWithBaseURL(
                "file:///android_asset/widgets/lmt/widget.html",
                widgetHelper.loadWidget(e.betRadarId, 3),
                "text/html", "UTF-8",null
            )


            // The later line sets the hardware layer, which overrides this one, so hardware is the
            // layer that stays.
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)

            webView.settings.javaScriptEnabled = true
            webView.settings.displayZoomControls = false
            webView.overScrollMode = View.OVER_SCROLL_NEVER
            webView.settings.setRenderPriority(WebSettings.RenderPriority.HIGH)
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
            webView.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String) {
                    super.onPageFinished(view, url)
                }
            }

            val placeholder = getStatsPlaceholder()

            if (placeholder != null) {
                // On API levels below N the placeholder keeps whatever image the layout gave it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    placeholder.setImageResource(ResourceIdsSecondary.statsPlaceholder)
                }
            }
        }
    }

    /**
     * Unlike the other two widgets, this one allows overscroll and uses a client that hides the
     * placeholder once the page has loaded.
     */
    private fun initLMT() {

        val webView = getWidgetLMT() ?: return
        val placeholder = getLmtPlaceholder()

        event?.let { e ->
            webView.loadDataWithBaseURL(
                "file:///android_asset/widgets/lmt/widget.html",
                widgetHelper.loadWidget(e.betRadarId, 0),
                "text/html", "UTF-8",null
            )

            webView.settings.javaScriptEnabled = true
            webView.settings.displayZoomControls = false
            webView.overScrollMode = View.OVER_SCROLL_ALWAYS
            webView.settings.setRenderPriority(WebSettings.RenderPriority.HIGH)
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
            webView.webViewClient = LmtWebViewClient(placeholder)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                placeholder?.setImageResource(DrawableResources.lmtPlaceholder)
            }
        }
    }

    /**
     * A nested class, so it holds no reference to the fragment, only to the placeholder.
     */
    class LmtWebViewClient(
        private val placeholder: ImageView?,
    ) : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            // Waits one second after the page finishes before removing the placeholder, posting to
            // the main thread.
            Handler(Looper.getMainLooper()).postDelayed({
                hidePlaceholder(placeholder)
            }, 1000)
        }

        companion object {
            fun hidePlaceholder(view: ImageView?) {
                view?.visibility = View.GONE
            }
        }
    }

    /**
     * Runs at most once per player view instance. A new view after recreation resets the player
     * and the loaded flag, even if the bundle restored that flag as true.
     */
    private fun initMisliTV() {

        val youTubePlayerView = getYouTubePlayerView() ?: return
        if (youTubePlayerView === initializedYouTubeView) return
        initializedYouTubeView = youTubePlayerView
        youtubePlayer = null
        hasMisliTvInitialize = false

        // Binds the player view to the view lifecycle rather than the fragment lifecycle.
        viewLifecycleOwner.lifecycle.addObserver(youTubePlayerView)

        // Automatic initialization is turned off before the manual initialize call, which the
        // library requires.
        youTubePlayerView.enableAutomaticInitialization = false

        youTubePlayerView.initialize(object : AbstractYouTubePlayerListener() {
            override fun onReady(youTubePlayer: YouTubePlayer) {
                super.onReady(youTubePlayer)

                this@LiveDetailContentFragment.youtubePlayer = youTubePlayer

                // Plays on ready if a play request was recorded or this is the YouTube tab.
                if (canPlay || screenType == "Misli TV") {
                    playVideo()
                }
            }
        })
    }

    /**
     * Only the most-played tab goes on. The market tab type shares the same binding class, and
     * this guard keeps it out.
     */
    private fun initMostPlayedTabs() {

        if (screenType != "Ən çox oynanan") return

        val binding = getMostPlayedBinding()

        binding.tabLayout.setHasReselectedEnabled(true)

        binding.viewPager.adapter = getMostPlayedViewPagerAdapter()

        TabLayoutConfig(

            viewModel.buildFilterItems(),
            binding.viewPager,
            viewModel.pageIndex,
            viewModel.createNoOpTabListener(),

            ).also {
            // The pager is attached before the selection is restored from pageIndex. The
            // most-played listener is set last, so it replaces the one from createNoOpTabListener.
            binding.tabLayout.setTabItems(it.tabItems as ArrayList<TabItem>)
            binding.tabLayout.setupViewPager(it.pager)
            binding.tabLayout.setTabSelection(viewModel.pageIndex)
            binding.tabLayout.setTabSelectedListener(getMostPlayedTabListener())

            with(binding.logo) {

                setOnClickListenerWithDelay {
                    InfoBottomSheetDialogFragment().show(
                        getString(LayoutIds.mostPlayedInfoTitle),
                        null,
                        getString(LayoutIds.mostPlayedInfoDescription),
                        getString(LayoutIds.infoButtonText),
                        "",
                        StringResources.stringRes23,
                    )
                }
            }
        }
    }

    /**
     * No screenType guard, so the binding must already be a TabPagerBinding when the market
     * observer fires.
     */
    private fun initMarketTabs() {

        getMarketInfoBinding().tabLayout.setHasReselectedEnabled(true)

        getMarketInfoBinding().viewPager.adapter = getMarketViewPagerAdapter()

        TabLayoutConfig(

            viewModel.buildTabItems(),
            getMarketInfoBinding().viewPager,
            viewModel.activeTab,
            viewModel.createMarketTabListener(),

            ).also {
            // The order matches the most-played setup: items, pager, restored activeTab, and then
            // getTabListener replacing the listener from TabLayoutConfig.
            getMarketInfoBinding().tabLayout.setTabItems(it.tabItems as ArrayList<TabItem>)
            getMarketInfoBinding().tabLayout.setupViewPager(it.pager)
            getMarketInfoBinding().tabLayout.setTabSelection(viewModel.activeTab)
            getMarketInfoBinding().tabLayout.setTabSelectedListener(getTabListener())
        }
    }

    /**
     * Set in onReady. It stays null until the YouTube player is ready, and playVideo checks it for
     * that.
     */
    private var youtubePlayer: YouTubePlayer? = null
    /**
     * The view that initMisliTV last set up. Comparing identity with it stops a second initialize
     * on the same view.
     */
    private var initializedYouTubeView: YouTubePlayerView? = null

    /**
     * If called before the player is ready, it records the request and starts setup unless it
     * already started; the ready callback then plays. The event must be set at that point.
     */
    fun playVideo() {

        if (youtubePlayer != null) {
            // The video is loaded only once per player. Later calls skip straight to play.
            if (!hasMisliTvInitialize) {
                youtubePlayer?.loadVideo(event!!.misliTVUrl, 0f);
                hasMisliTvInitialize = true
            }
            youtubePlayer?.play();
        } else {

            canPlay = true

            initMisliTV()
        }
    }

    /**
     * Only page 0 is loaded, through the fragment kept in the view model.
     */
    fun loadMostPlayedData() {
        if (screenType == "Ən çox oynanan") {
            viewModel.mostPlayedFragment?.loadData(0)
        }
    }


    fun pauseWebViewPlayer() {
        getPerformWebView()?.loadUrl("")
    }

    /**
     * Frees the shared player. initExoPlayer initializes it again on the next start.
     */
    fun releaseLiveStream() {
        StreamPlayerManager.release()
    }

    fun releaseMisliTv() {
        youtubePlayer?.pause()
    }

    /**
     * Tab 0 is sent as false, giving "LiveMatch", and tab 1 as true, giving "PreMatch".
     */
    private fun sendMostPlayedTabAnalytic(preMatch: Boolean){
        val params = "MatchTypeClick"
        val label = if (preMatch) "PreMatch" else "LiveMatch"

        AnalyticsTracker.trackLabeledEvent(
            "MatchDetail",
            params,
            label
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful results act. Code 8 matches the login prompt from onResume, so the
        // stream setup runs again with the new token.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                8 -> {
                    initLiveStream()
                }

                9 -> {

                    // Returns at once if the current player view is already set up.
                    initMisliTV()
                }
            }
        }
    }

    fun getMostPlayedTabListener(): TabSelectedListener<Int> {
        return TabSelectedListener<Int> {
            when (it) {
                0 -> {
                    sendMostPlayedTabAnalytic(false)
                    viewModel.mostPlayedFragment?.loadData(0)
                }

                1 -> {
                    sendMostPlayedTabAnalytic(true)
                    viewModel.secondMostPlayedFragment?.loadData(1)
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.run {
            putString(KEY_SCREEN_TYPE, screenType)
            putString(KEY_ACTIVITY_TAB_TYPE, activityTabType)
            putString(KEY_STREAM_PLAYER_TYPE, streamPlayerType)
            putString(KEY_STREAM_URL, streamUrl)
            putString(KEY_WEB_PLAYER_URL, webPlayerUrl)
            putBoolean(KEY_CAN_PLAY, canPlay)
            putBoolean(KEY_IS_LOGIN_POPUP_SHOWN, isLoginPopupShown)
            putBoolean(KEY_HAS_MISLI_TV_INITIALIZE, hasMisliTvInitialize)

            // With no event, no id is written, and restoreViewState_2 then leaves the event null.
            event?.let {
                putInt(KEY_EVENT_ID, it.id)
            }
        }
    }

    /**
     * Missing keys fall back to the "Əmsallar" tab, null URLs and false flags.
     */
    private fun Bundle.restoreState() {
        screenType = getString(KEY_SCREEN_TYPE, "Əmsallar")
        activityTabType = getString(KEY_ACTIVITY_TAB_TYPE, "Əmsallar")
        streamPlayerType = getString(KEY_STREAM_PLAYER_TYPE)
        streamUrl = getString(KEY_STREAM_URL)
        webPlayerUrl = getString(KEY_WEB_PLAYER_URL)
        canPlay = getBoolean(KEY_CAN_PLAY, false)
        isLoginPopupShown = getBoolean(KEY_IS_LOGIN_POPUP_SHOWN, false)
        hasMisliTvInitialize = getBoolean(KEY_HAS_MISLI_TV_INITIALIZE, false)

    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Fragment calls this after onViewCreated, which already restored the event before its
        // setup.
        savedInstanceState?.let { it.restoreViewState_2() }
    }

    private fun Bundle.restoreViewState_2() {

        // -1 marks a missing id.
        val eventId = getInt(KEY_EVENT_ID, -1)

        // An event that is already set is never replaced. If the activity's current event has
        // another id, the event stays null and the event-based setups do nothing.
        if (eventId != -1 && event == null) {
            activityViewModel.getCurrentEvent()?.takeIf { event ->
                event.id == eventId
            }?.let { currentEvent ->
                event = currentEvent
            }
        }
    }
}
