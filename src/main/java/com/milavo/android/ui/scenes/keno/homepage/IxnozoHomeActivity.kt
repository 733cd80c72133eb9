/*
 * Builds a home screen from several banner sections. onCreate asks the view model for each section
 * by key, and each section has its own LiveData observer that draws it and reveals the views
 * bindViews hid. Three ViewPagers turn their pages on their own: java.util.Timer tasks post page
 * changes onto one shared main-looper Handler, and each advance method wraps its index back to
 * zero. Clicks go to dynamicLinksManager.setAvatarName or openGame. When a click needs a session,
 * the target is kept in the pending fields and login opens first, and onResume replays that target
 * once SessionManager reports a logged-in user.
 */
package com.milavo.android.ui.scenes.keno.homepage

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.milavo.domain.model.ServiceErrorModel
import com.milavo.android.ui.scenes.game.GameWebViewActivity
import com.milavo.android.ui.scenes.login.LoginActivity
import com.milavo.android.ui.views.bottomsheets.importantannouncement.ImportantAnnouncementBottomSheetDialogFragment
import com.milavo.android.utils.Utils
import com.milavo.android.utils.helpers.AnalyticsTracker
import com.milavo.android.utils.helpers.AppConfigHelper
import com.milavo.android.utils.helpers.SelectionStateStore
import com.milavo.presentation.remote.model.ixnozo.IxnozoBannerUiModel
import com.milavo.presentation.util.UiState
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.MainScreenBinding4
import app.extensions.clearSessionAndFinish
import app.extensions.copyOrEmpty
import app.extensions.onResult
import app.extensions.loadImage
import app.extensions.onSuccessOrError
import app.extensions.orDefault
import app.injection.activities.BannerTypeModel
import app.injection.activities.IxnozoBannerAdapter
import app.injection.activities.IxnozoBannerPagerAdapter
import app.injection.activities.IxnozoHomeViewModel
import app.injection.activities.LotteryBannerPagerAdapter
import app.injection.activities.LotteryResultPagerAdapter
import app.resources3.DimenResources
import app.resources3.ResourceIdsPrimary
import app.resources3.StringResources
import app.push.SessionManager
import app.coupon.period.GameType
import app.coupon.period.HomepageSection
import java.util.Calendar
import java.util.Timer
import java.util.TimerTask
import kotlin.math.min

@AndroidEntryPoint
class IxnozoHomeActivity : Hilt_IxnozoHomeActivity() {

    override val layoutId: Int
        get() = ResourceIdsPrimary.ixnozoHome

    override fun getViewModelClass() = IxnozoHomeViewModel::class.java

    private inline val vm get() = viewModel as IxnozoHomeViewModel

    private inline val screen get() = binding as MainScreenBinding4

    /**
     * Index of the auto-advanced page on bannerPager. Only advanceTemplatePage reads or changes
     * it.
     */
    private var templatePage = 0
    /**
     * Set when a banner path waits for login. onResume clears it and dispatches pendingPath once
     * SessionManager.isLoggedIn() is true.
     */
    private var pendingPathLogin = false
    /**
     * Set when a game link waits for login. onResume clears it and calls openGame with pendingLink
     * after a successful login.
     */
    private var pendingLinkLogin = false
    private var pendingLink: String? = null
    /**
     * Path kept across the login round trip. Banner clicks and openLink overwrite it before they
     * check the session.
     */
    private var pendingPath = ""

    /**
     * Holds one entry per slider item in emission order and is handed to
     * IxnozoBannerPagerAdapter with the items. Entries from every slider emission are appended
     * here.
     */
    private val drawTimes = arrayListOf<Long>()
    /**
     * Adapters are rebuilt on every matching emission. Each is kept so onDestroy can reach the
     * slider countdown and the games countdown timer.
     */
    private var resultsAdapter: LotteryBannerPagerAdapter? = null
    private var bannerAdapter: IxnozoBannerPagerAdapter? = null
    private var templateAdapter: LotteryResultPagerAdapter? = null
    private var gamesAdapter: IxnozoBannerAdapter? = null

    /**
     * Each pager has a Timer, its TimerTask and a stopped flag. Once stopTimers sets a flag, the
     * matching start method is no longer called when an adapter is rebuilt.
     */
    private lateinit var time: Timer
    private var bannerTimerStopped = false
    private lateinit var timer: TimerTask

    /**
     * Index of the auto-advanced page on indicatorPager. Manual swipes also update it through
     * setBannerPage.
     */
    private var bannerPage = 0
    private lateinit var resultsTimer: Timer
    private var resultsTimerStopped = false
    private lateinit var resultsTimerTask: TimerTask

    /**
     * Index of the auto-advanced page on gamePager. Its onPageSelected listener keeps it in step.
     */
    private var resultsPage = 0
    private lateinit var timeBingo: Timer
    private var bingoTimerStopped = false
    private lateinit var timerTaskBingo: TimerTask
    /**
     * Bound to the main looper, so timer threads can post view changes here. stopTimers clears
     * every pending post at once.
     */
    private val pageHandler = Handler(Looper.getMainLooper())

    /**
     * Observers are attached before the loads start, so each section's response reaches its
     * observer. The template section is requested only while the remote config flag is on.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindViews()
        observeViewModel()
        vm.loadBanners("ANDROID_IXNOZO_SLIDER")
        if (AppConfigHelper.common.getZenmeRexTemplateActive()) {
            vm.loadBanners("ANDROID_IXNOZO_TEMPLATE")
        }
        vm.loadBanners("ANDROID_IXNOZO_NETICELER")
        vm.loadBanners("ANDROID_IXNOZO_ONE_BANNER")
        vm.loadBanners("ANDROID_IXNOZO_GAMES")
        vm.loadBanners("ANDROID_IXNOZO_RAFFLE_BANNER")
    }

    /**
     * Stops the slider countdown, the games countdown and all three pager timers, so no timer
     * thread is left posting page changes after destroy.
     */
    override fun onDestroy() {
        super.onDestroy()
        bannerAdapter?.stopCountdown()
        gamesAdapter?.countDownTimer?.cancel()
        stopTimers()
    }

    /**
     * Runs on every return to the screen, including the return from LoginActivity. That is where
     * targets recorded before a login redirect get replayed. Each flag is cleared before
     * dispatching so the target runs only once.
     */
    override fun onResume() {
        super.onResume()
        vm.initialize()
        val item = pendingPath
        if (pendingPathLogin && SessionManager.isLoggedIn()) {
            pendingPathLogin = false
            dynamicLinksManager.setAvatarName(item)
        }
        if (pendingLinkLogin && SessionManager.isLoggedIn()) {
            pendingLinkLogin = false
            val link = pendingLink
            if (link != null) {
                openGame(link)
            }
        }
        // Reloads content for the homepage selection id stored in SelectionStateStore, on every
        // resume.
        vm.loadContent(
            SelectionStateStore.getSelectionId(HomepageSection.IXNOZO_HOMEPAGE)
        )
    }

    /**
     * Hides every section container. The observers show each one only when its data arrives, so
     * empty sections never take up space.
     */
    private fun bindViews() {
        screen.setViewModel(vm)
        binding.lifecycleOwner = this
        screen.linearLayout2.visibility = View.GONE
        screen.titleText2Layout.visibility = View.GONE
        screen.recyclerViewGames.visibility = View.GONE
        screen.gamePager.visibility = View.GONE
        screen.pagetabLayout.visibility = View.GONE
        screen.appBarLayout.visibility = View.GONE
        screen.titleLayout.visibility = View.GONE
    }

    /**
     * Registers one observer per LiveData. Every one is bound to this activity's lifecycle, so the
     * callbacks stop after destroy.
     */
    private fun observeViewModel() {
        vm.run {
            // Session state: on success, the header is rebuilt and the returned balance is shown.
            getStateLiveData().observe(this@IxnozoHomeActivity) {
                it.onResult(
                    callBackSuccess = { balance ->
                        getSessionHolder().initHeader()
                        getSessionHolder().updateBalance(balance)
                    }, callBackError = { error ->
                        if (error?.code == "misli.900001") {
                            // This error code ends the session and closes the screen. Any other
                            // error only resets the held session data.
                            clearSessionAndFinish()
                        } else {
                            getSessionHolder().initHeader()
                        }
                    }
                )
            }
            // Success and error go through the same callback. The announcement count is set only
            // when the payload is non-null.
            getHomeBannerLiveData().observe(this@IxnozoHomeActivity) { resource ->
                resource.onSuccessOrError { count ->
                    count?.let {
                        getSessionHolder().setAnnouncementCount(
                            it.count
                        )
                    }
                }
            }
            // The slider container is made visible on any emission, including errors.
            getSliderLiveData().observe(this@IxnozoHomeActivity) {
                screen.linearLayout2.visibility = View.VISIBLE
                if (it is UiState.Success) {
                    val regionItems = it.data
                    regionItems.forEach { item ->
                        // draw offset plus the current time of day, both in seconds
                        val calendar = Calendar.getInstance()
                        // Adds the item's draw offset to the seconds elapsed since midnight. For
                        // example, drawSeconds 120 at 10:30:15 gives 120 + 36000 + 1800 + 15 =
                        // 37935. A missing program falls back to orDefault().
                        val time =
                            item.ixnozoProgram?.drawSeconds.orDefault() + (calendar[Calendar.HOUR_OF_DAY] * 3600 + calendar[Calendar.MINUTE] * 60 + calendar[Calendar.SECOND])
                        // drawTimes is never cleared, so a second slider emission appends after
                        // the first emission's entries.
                        drawTimes.add(time)
                    }
                    // An empty slider triggers the basic slider request. Its observer then shows
                    // the basic items with pinMode true.
                    if (regionItems.isEmpty()) {
                        loadBanners("ANDROID_IXNOZO_BASIC_SLIDER")
                    } else {
                        setBannerSlider(regionItems, pinMode = false)
                    }
                }
                // Slider errors are the only section errors shown to the user. Every other section
                // ignores non-success states.
                if (it is UiState.Error) {
                    val uiError = it.uiError
                    Utils.showServiceError(ServiceErrorModel(uiError.message, uiError.errorCode))
                }
            }
            // Empty basic results leave the slider container visible but without an adapter.
            getBasicSliderLiveData().observe(this@IxnozoHomeActivity) {
                when (it) {
                    is UiState.Success -> {
                        val regionItems = it.data
                        if (regionItems.isNotEmpty()) {
                            setBannerSlider(regionItems, pinMode = true)
                        }
                    }
                    else -> {}
                }
            }
            getNetiCelerLiveData().observe(this@IxnozoHomeActivity) {
                when (it) {
                    is UiState.Success -> setResultsList(it.data)
                    else -> {}
                }
            }
            // The view model pushes a page index chosen from the indicator row, and the two pagers
            // follow it.
            getPrimaryClickLiveData().observe(this@IxnozoHomeActivity) {
                screen.indicatorPager.currentItem = it
            }
            getSecondaryClickLiveData().observe(this@IxnozoHomeActivity) {
                screen.gamePager.currentItem = it
            }
            // Only the first template entry is used. The container is shown whenever the list is
            // non-empty, even if no entry is bound.
            getTemplateLiveData().observe(this@IxnozoHomeActivity) {
                when (it) {
                    is UiState.Success -> {
                        val list = it.data
                        screen.titleText2Layout.visibility =
                            if (list.isNotEmpty()) View.VISIBLE else View.GONE
                        list.getOrNull(0)?.let { offer ->
                            screen.titleText1_2.loadImage(offer.imageUrl.orDefault("").trim())
                            screen.titleText1_2.setOnClickListener {
                                AnalyticsTracker.trackEvent(
                                    "Ixnozo",
                                    "BannerClick",
                                    "PlayWithTemplateCode"
                                )
                                dynamicLinksManager.setAvatarName(offer.path)
                            }
                            // The button appears only when btnText has at least one character.
                            // Null and empty text both hide it.
                            screen.titleText1Layout2.visibility =
                                if (offer.mainBanner?.btnText != null && (offer.mainBanner?.btnText?.length ?: 0) > 0) View.VISIBLE else View.GONE
                            screen.version.text = offer.mainBanner?.btnText.orEmpty()
                            screen.titleText1Layout2.setOnClickListener {
                                AnalyticsTracker.trackEvent(
                                    "Ixnozo",
                                    "ButtonClick",
                                    "PlayWithTemplateCode"
                                )
                                dynamicLinksManager.setAvatarName(offer.mainBanner?.buttonLink.orEmpty())
                            }
                        }
                    }
                    else -> {}
                }
            }
            // If the first banner has jackpot data, the app bar style is shown. Otherwise another
            // banner set is requested instead.
            getOneBannerLiveData().observe(this@IxnozoHomeActivity) {
                when (it) {
                    is UiState.Success -> {
                        val list = it.data
                        list.getOrNull(0)?.let { banner ->
                            if (banner.jptUiModel != null) {
                                screen.appBarLayout.visibility = View.VISIBLE
                                screen.titleLayout.visibility = View.GONE
                                screen.iv1.loadImage(banner.imageUrl.orEmpty())
                                // The app bar and the view below it share the same click flow. A
                                // non-empty path is dispatched at once when logged in. Otherwise
                                // pendingPathLogin stays true so onResume can dispatch it after
                                // login.
                                screen.appBar.setOnClickListener {
                                    pendingPath = banner.path.orEmpty()
                                    AnalyticsTracker.trackEvent(
                                        "Ixnozo",
                                        "BannerClick",
                                        banner.titleText ?: ""
                                    )
                                    if (pendingPath.isNotEmpty()) {
                                        pendingPathLogin = true
                                        if (!SessionManager.isLoggedIn()) {
                                            redirectToLogin()
                                        } else {
                                            dynamicLinksManager.setAvatarName(banner.path.orEmpty())
                                            pendingPathLogin = false
                                        }
                                    }
                                }
                                screen.view.setOnClickListener {
                                    pendingPath = banner.path.orEmpty()
                                    AnalyticsTracker.trackEvent(
                                        "Ixnozo",
                                        "BannerClick",
                                        banner.titleText ?: ""
                                    )
                                    if (pendingPath.isNotEmpty()) {
                                        pendingPathLogin = true
                                        if (!SessionManager.isLoggedIn()) {
                                            redirectToLogin()
                                        } else {
                                            dynamicLinksManager.setAvatarName(banner.path.orEmpty())
                                            pendingPathLogin = false
                                        }
                                    }
                                }
                                // The play-now icon is shown only for non-empty button text. Its
                                // click listener is still attached when the icon is hidden.
                                if (banner.mainBanner?.btnText != null && (banner.mainBanner?.btnText?.length ?: 0) > 0) {
                                    screen.iconRight.visibility = View.VISIBLE
                                    screen.appBarText.text = banner.mainBanner?.btnText.orEmpty()
                                } else {
                                    screen.iconRight.visibility = View.GONE
                                    screen.appBarText.text = ""
                                }
                                screen.iconRight.setOnClickListener {
                                    AnalyticsTracker.trackEvent(
                                        "Ixnozo",
                                        "PlayNow",
                                        banner.titleText ?: ""
                                    )
                                    dynamicLinksManager.setAvatarName(banner.mainBanner?.buttonLink.orEmpty())
                                }
                                // The banner observer below also sets a listener on
                                // titleText1Layout. setOnClickListener keeps only the last one, so
                                // whichever observer runs last decides the click target.
                                screen.titleText1Layout.setOnClickListener {
                                    AnalyticsTracker.trackEvent(
                                        "Ixnozo",
                                        "BannerClick",
                                        banner.titleText ?: ""
                                    )
                                    dynamicLinksManager.setAvatarName(banner.mainBanner?.buttonLink.orEmpty())
                                }
                                // Win entries get tag 0 and stake 0.0f. Jackpot entries get tag 1
                                // with their stake and time.
                                val items = arrayListOf<BannerTypeModel>()
                                banner.winUiModel?.forEach { item ->
                                    items.add(
                                        BannerTypeModel(0.0f, item.type, item.price, null, 0)
                                    )
                                }
                                banner.jptUiModel?.forEach { item ->
                                    items.add(
                                        BannerTypeModel(item.stake, 0, item.price, item.time, 1)
                                    )
                                }
                                // alternate jackpot and win entries, then append the rest of the longer list
                                val firstItems = items.filter { item -> item.tag == 1 }
                                // Interleaving example: jackpots J1 J2 J3 and win W1 give
                                // listCount 1, so J1 W1, then J2 J3 from index 1 of the longer
                                // list. With equal sizes the tail slice is empty.
                                val secondItems = items.filter { item -> item.tag == 0 }
                                val listCount = min(firstItems.size, secondItems.size)
                                val finalList = arrayListOf<BannerTypeModel>()
                                for (i in 0 until listCount) {
                                    finalList.add(firstItems[i])
                                    finalList.add(secondItems[i])
                                }
                                finalList.addAll((if (firstItems.size > secondItems.size) firstItems else secondItems).subList(
                                    listCount,
                                    if (firstItems.size > secondItems.size) firstItems.size else secondItems.size
                                ))
                                // Hands the interleaved list to the bannerPager, which starts the
                                // 6-second bingo timer.
                                showTemplateBanners(finalList)
                            } else {
                                // screen.viewModel is assigned in bindViews before the observers
                                // are registered, so it is set here.
                                vm.loadBanners("ANDROID_IXNOZO_BANNER")
                            }
                        }
                    }
                    else -> {}
                }
            }
            getGamesLiveData().observe(this@IxnozoHomeActivity) {
                when (it) {
                    is UiState.Success -> {
                        showGames(it.data)
                    }
                    else -> {}
                }
            }
            // Shown in the title layout style, the other way round from the app bar style in the
            // one-banner observer. Only the first offer is used.
            getBannerLiveData().observe(this@IxnozoHomeActivity) {
                when (it) {
                    is UiState.Success -> {
                        it.data.getOrNull(0)?.let { offer ->
                            screen.appBarLayout.visibility = View.GONE
                            screen.titleLayout.visibility = View.VISIBLE
                            screen.slastikIcon.loadImage(offer.imageUrl.orEmpty())
                            if (offer.mainBanner?.btnText != null && (offer.mainBanner?.btnText?.length ?: 0) > 0) {
                                screen.titleText1Layout.visibility = View.VISIBLE
                                screen.titleText1Title.text = offer.mainBanner?.btnText.orEmpty()
                            } else {
                                screen.titleText1Layout.visibility = View.GONE
                                screen.titleText1Title.text = ""
                            }
                            // Nothing happens on click when the offer has no buttonLink.
                            screen.titleText1Layout.setOnClickListener {
                                offer.mainBanner?.buttonLink?.let { link ->
                                    dynamicLinksManager.setAvatarName(link.orEmpty())
                                }
                            }
                            screen.slastikIcon.setOnClickListener {
                                dynamicLinksManager.setAvatarName(offer.path.orEmpty())
                            }
                        }
                    }
                    else -> {}
                }
            }
            // The same lazily created sheet instance is reused for every notice emission. It
            // receives the data, the section and the stored selection id, or an empty id.
            getNoticeLiveData().observe(this@IxnozoHomeActivity) {
                if (it is UiState.Success) {
                    val section = HomepageSection.IXNOZO_HOMEPAGE
                    announcementSheet.show(
                        it.data,
                        section,
                        SelectionStateStore.getSelectionId(section).orEmpty()
                    )
                }
            }
            // An empty raffle list returns early, so the raffle container keeps whatever
            // visibility it had before.
            getRaffleBannerLiveData().observe(this@IxnozoHomeActivity) {
                when (it) {
                    is UiState.Success -> {
                        val list = it.data
                        if (list.isEmpty()) return@observe
                        // A config switch can hide the raffle container even when data exists.
                        screen.mainListLayout.visibility =
                            if (AppConfigHelper.common.isRaffleEnabled()) View.VISIBLE else View.GONE
                        val item = list[0]
                        // The description is rendered as HTML markup.
                        screen.menuTitle.text =
                            Html.fromHtml(item.description.orEmpty())
                        screen.odenisTitle.text = item.titleText.orEmpty()
                        screen.logoutIcon.loadImage(item.imageUrl.orEmpty())
                        screen.odeme.text = item.mainBanner?.btnText.orEmpty()
                        screen.odeme.setOnClickListener {
                            AnalyticsTracker.trackEvent(
                                "Ixnozo",
                                "PlayNow",
                                item.titleText ?: ""
                            )
                            dynamicLinksManager.setAvatarName(item.mainBanner?.buttonLink.orEmpty())
                        }
                        // The card and the button both open the same buttonLink, with different
                        // analytics event names.
                        screen.mainMetirialCardView.setOnClickListener {
                            AnalyticsTracker.trackEvent(
                                "Ixnozo",
                                "BannerClick",
                                item.titleText ?: ""
                            )
                            dynamicLinksManager.setAvatarName(item.mainBanner?.buttonLink.orEmpty())
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * fromGame skips the session check, so join actions flagged as games open without login. An
     * empty item only records the pending state and dispatches nothing.
     */
    fun openLink(item: String, fromGame: Boolean = false) {
        pendingPathLogin = true
        pendingPath = item
        if (item.isNotEmpty()) {
            if (fromGame || SessionManager.isLoggedIn()) {
                dynamicLinksManager.setAvatarName(item)
                pendingPathLogin = false
            } else {
                redirectToLogin()
            }
        }
    }

    /**
     * Starts the game web view with the NSOFT game type and the link passed as providerLink.
     */
    fun openGame(link: String) {
        val bundle = Bundle()
        bundle.putSerializable("gameType", GameType.NSOFT)
        bundle.putString("providerLink", link)
        Utils.startActivity(GameWebViewActivity::class.java, bundle)
    }

    /**
     * Each lateinit is checked first, because reading one that was never assigned throws. The
     * stopped flags keep later adapter rebuilds from restarting the timers, and
     * removeCallbacksAndMessages(null) drops page changes already posted.
     */
    fun stopTimers() {
        if (::timer.isInitialized) {
            timer.cancel()
        }
        if (::time.isInitialized) {
            time.cancel()
        }
        bannerTimerStopped = true

        if (::resultsTimerTask.isInitialized) {
            resultsTimerTask.cancel()
        }
        if (::resultsTimer.isInitialized) {
            resultsTimer.cancel()
        }
        resultsTimerStopped = true

        if (::timerTaskBingo.isInitialized) {
            timerTaskBingo.cancel()
        }
        if (::timeBingo.isInitialized) {
            timeBingo.cancel()
        }
        bingoTimerStopped = true
        pageHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Moves one page forward and wraps to the start. With 3 pages, index 2 becomes 3, which
     * reaches count, so it resets to 0. With no adapter, count is 0 and the index stays 0.
     */
    fun advanceTemplatePage() {
        val count = screen.bannerPager.adapter?.count ?: 0
        templatePage += 1
        if (templatePage >= count) {
            templatePage = 0
        }
        screen.bannerPager.currentItem = templatePage
    }

    fun advanceBannerPage() {
        val count = screen.indicatorPager.adapter?.count ?: 0
        bannerPage += 1
        if (bannerPage >= count) {
            bannerPage = 0
        }
        screen.indicatorPager.currentItem = bannerPage
    }

    fun advanceResultsPage() {
        val count = screen.gamePager.adapter?.count ?: 0
        resultsPage += 1
        if (resultsPage >= count) {
            resultsPage = 0
        }
        screen.gamePager.currentItem = resultsPage
    }

    /**
     * Called from the slider's page-change listener, so a manual swipe moves the auto-advance
     * index to the visible page and the next tick continues from there.
     */
    fun setBannerPage(y: Int) {
        bannerPage = y
    }

    /**
     * Cancels any earlier slider Timer before making a new one, because every slider rebuild calls
     * this. The task runs at once and then every 5000 ms on the Timer thread. Each run posts the
     * page change to the main looper 5000 ms later, so the first change comes about 5 seconds
     * after start.
     */
    fun startBannerTimer() {
        if (::time.isInitialized) {
            time.cancel()
        }
        timer = object : TimerTask() {
            override fun run() {
                val handler = pageHandler
                val runnable: Runnable = (Runnable {
                    advanceBannerPage()
                })
                handler.postDelayed(runnable, 5000)
            }
        }
        time = Timer()
        time.schedule(timer, 0, 5000)
    }

    /**
     * Same pattern as the slider timer, with a 15000 ms period and post delay. The first result
     * page change comes about 15 seconds after start.
     */
    fun startResultsTimer() {
        resultsTimerTask = object : TimerTask() {
            override fun run() {
                val handler = pageHandler
                val runnable: Runnable = (Runnable {
                    advanceResultsPage()
                })
                handler.postDelayed(runnable, 15000)
            }
        }
        resultsTimer = Timer()
        resultsTimer.schedule(resultsTimerTask, 0, 15000)
    }

    /**
     * Same pattern again for the template pager, with 6000 ms timing. An earlier Timer is
     * cancelled before a new one is made.
     */
    fun startBingoTimer() {
        if (::timeBingo.isInitialized) {
            timeBingo.cancel()
        }
        timerTaskBingo = object : TimerTask() {
            override fun run() {
                val handler = pageHandler
                val runnable: Runnable = (Runnable {
                    advanceTemplatePage()
                })
                handler.postDelayed(runnable, 6000)
            }
        }
        timeBingo = Timer()
        timeBingo.schedule(timerTaskBingo, 0, 6000)
    }

    /**
     * A new adapter replaces the old one on each call. The touch listener returns true, which
     * consumes every touch, so the pager moves only by timer.
     */
    fun showTemplateBanners(items: List<BannerTypeModel>) {
        templateAdapter = LotteryResultPagerAdapter(items, this)
        screen.bannerPager.adapter = templateAdapter
        screen.bannerPager.setOnTouchListener { _, _ -> true }
        if (!bingoTimerStopped) {
            startBingoTimer()
        }
    }

    /**
     * Builds a fresh vertical list and adapter on each emission. A null list leaves the adapter
     * with no items set.
     */
    fun showGames(data: List<IxnozoBannerUiModel>?) {
        screen.recyclerViewGames.visibility = View.VISIBLE
        gamesAdapter = IxnozoBannerAdapter(this)
        screen.recyclerViewGames.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        screen.recyclerViewGames.adapter = gamesAdapter
        data?.let { games -> gamesAdapter?.items = games }
        // Game links need a session: without one, the link is kept and LoginActivity starts, and
        // onResume opens the game afterwards. Other links go straight to setAvatarName without a
        // session check.
        gamesAdapter?.listener = { link, isGame ->
            if (isGame) {
                if (!SessionManager.isLoggedIn()) {
                    pendingLinkLogin = true
                    pendingLink = link
                    Utils.startActivityWithFlags(LoginActivity::class.java, null, false)
                } else {
                    openGame(link)
                }
            } else {
                dynamicLinksManager.setAvatarName(link)
            }
        }
    }

    /**
     * Passes the shared drawTimes list to the adapter along with the items. pinMode is handed to
     * setIsInBasicMode.
     */
    fun setBannerSlider(items: List<IxnozoBannerUiModel>, pinMode: Boolean = false) {
        bannerAdapter =
            IxnozoBannerPagerAdapter(items.copyOrEmpty(), this, drawTimes).apply {
                setIsInBasicMode(pinMode)
            }
        screen.indicatorPager.adapter = bannerAdapter
        if (!bannerTimerStopped) {
            startBannerTimer()
        }
        bannerAdapter?.setOnSpecialBannerClickListener { openLink(it) }
        // Paths containing the configured nsoft link string open as games directly. All others go
        // through openLink, with isGame passed as fromGame.
        bannerAdapter?.setOnJoinListener { path, isGame ->
            if (path.contains(Utils.getResourceString(StringResources.nsoftLink))) {
                openGame(path)
            } else {
                openLink(path, isGame)
            }
        }
        // ViewPager keeps every listener that is added, so each call to this method adds another
        // listener next to the earlier ones.
        screen.indicatorPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {
            }

            // Builds a 1-based selection list for the indicator. With 3 items and position 1 it is
            // (1,false), (2,true), (3,false).
            override fun onPageSelected(position: Int) {
                setBannerPage(position)
                val updatedToggles = arrayListOf<Pair<Int, Boolean>>()
                vm.getPrimaryItems()?.forEachIndexed { index, _ ->
                    updatedToggles.add(Pair(index + 1, index == position))
                }
                vm.submitPrimaryList(updatedToggles)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    /**
     * Shows the results pager and its tab row, then replaces the adapter. The 15-second timer
     * starts only if stopTimers has not run.
     */
    fun setResultsList(items: List<IxnozoBannerUiModel>) {
        screen.gamePager.visibility = View.VISIBLE
        screen.pagetabLayout.visibility = View.VISIBLE
        resultsAdapter = LotteryBannerPagerAdapter(items.copyOrEmpty(), this)
        screen.gamePager.adapter = resultsAdapter
        if (!resultsTimerStopped) {
            startResultsTimer()
        }
        resultsAdapter?.setOnBannerClickListener { path, name ->
            AnalyticsTracker.trackEvent(
                "Ixnozo",
                "BannerClick",
                name
            )
            // Empty paths are only tracked and not dispatched.
            if (path.isNotEmpty()) {
                dynamicLinksManager.setAvatarName(path)
            }
        }
        // Keeps two pages on each side attached, so neighbouring pages are already laid out when
        // they peek in.
        screen.gamePager.offscreenPageLimit = 2
        // Example: with a 40 px margin, the page at position 1 moves -40 px and the page at -1
        // moves +40 px, while the current page at 0 stays put.
        val currentItemHorizontalMarginPx = resources.getDimensionPixelOffset(DimenResources.resultsPageMargin)
        // shifts neighbouring pages inwards so they peek at the edges
        screen.gamePager.setPageTransformer(false) { view, position ->
            view.translationX = -position * currentItemHorizontalMarginPx
        }
        screen.gamePager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {
            }

            // Keeps resultsPage in step with swipes and sends a 1-based selection list to the view
            // model, built the same way as for the slider.
            override fun onPageSelected(position: Int) {
                resultsPage = position
                val updatedToggles = arrayListOf<Pair<Int, Boolean>>()
                vm.getSecondaryItems()?.forEachIndexed { index, _ ->
                    updatedToggles.add(Pair(index + 1, index == position))
                }
                vm.submitSecondaryList(updatedToggles)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    /**
     * Starts login with request code 1. After login, the pending targets are replayed in onResume
     * and not from an activity result.
     */
    private fun redirectToLogin() {
        Utils.startActivityForResult(LoginActivity::class.java, 1, null, false)
    }

    /**
     * Created on first use and then reused for every notice.
     */
    private val announcementSheet: ImportantAnnouncementBottomSheetDialogFragment by lazy {
        ImportantAnnouncementBottomSheetDialogFragment()
    }

}
