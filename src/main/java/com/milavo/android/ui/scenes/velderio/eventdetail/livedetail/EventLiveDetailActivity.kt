/*
 * Shows a live event's detail screen. On each resume it asks the view model for statistics of the
 * event id taken from the launch intent, and the statistics observer either reports an empty or
 * failed result in a popup that closes the screen, or merges the event through the VeldeRio
 * manager and applies it. The first applied event builds the content pager, the header tabs and a
 * bottom content fragment, then sets isDataLoaded; later events only refresh the header, the
 * scoreboard and the odds fragments. Tab clicks change the header scroll mode, send analytics and
 * forward work to LiveDetailContentFragment instances found by their screenType.
 */
package com.milavo.android.ui.scenes.velderio.eventdetail.livedetail

import androidx.viewpager.widget.PagerAdapter
import callbacks.DialogCallback
import listeners.ResetPasswordOptionListener
import tabs.TabSelectedListener
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.extensions.onSuccess
import app.extensions.orDefault
import app.player.fullscreen.hideSystemBars
import app.velderio.eventdetail.EventHeaderController
import app.player.fullscreen.setSystemBarsVisible
import app.velderio.eventdetail.EventDetailViewModel
import app.ui.binding.EventDetailBinding2
import com.milavo.android.R
import com.milavo.android.models.Event
import com.milavo.android.models.observables.CustomScoreboardViewItem
import com.milavo.domain.util.Resource
import com.milavo.android.ui.scenes.velderio.eventdetail.livedetail.statistics.LiveDetailContentFragment
import com.milavo.android.ui.views.FragmentTabPagerAdapter
import com.milavo.android.ui.views.bottomsheets.velderio.QuickEventChangeBottomSheet
import com.milavo.android.ui.views.bottomsheets.velderio.staticwarning.StaticWarningBottomSheet
import com.milavo.android.ui.views.tablayout.base.TabLayoutConfig
import com.milavo.android.utils.PopupDisplay
import com.milavo.android.utils.Utils
import com.milavo.android.utils.helpers.AnalyticsTracker
import com.milavo.android.utils.helpers.WidgetPageLoader
import com.google.android.material.appbar.AppBarLayout
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hilt supplies widgetPageLoader, which applyEvent hands to the view model the first time an event
 * is applied.
 */
@AndroidEntryPoint
class EventLiveDetailActivity : Hilt_EventLiveDetailActivity() {

    /**
     * Set from the intent and replaced by EventIdChangeListener. loadEventOrFinish closes the
     * screen when it is not above 0.
     */
    private var eventId = 0
    @Inject
    lateinit var widgetPageLoader: WidgetPageLoader
    /**
     * Becomes true in setupContentTabs. After that, an empty result shows no popup, loading shows
     * no progress dialog, a client.0 error is dropped, and applyEvent only notifies fragments
     * instead of building the tabs again.
     */
    private var isDataLoaded = false
    /**
     * Set when the live chat tab is picked; it makes header tab 0 rebuild the pager tab config.
     */
    private var isLiveChatTab = false
    /**
     * Tab title to open first; setupContentTabs looks it up among the view model's tab titles.
     */
    private var contentTabType: String? = null
    /**
     * Replaced by a new instance in setupContentTabs before it is added to the bottomSheetBehavior
     * container.
     */
    private var liveDetailFragment = LiveDetailContentFragment()
    private var sportType: String? = null

    override val layoutId: Int
        get() = R.layout.p

    override fun getViewModelClass(): Class<EventDetailViewModel> = EventDetailViewModel::class.java

    // The scene's view model under the type this screen uses.
    private val detailViewModel: EventDetailViewModel
        get() = viewModel as EventDetailViewModel

    /**
     * Lazy, so the sheet is only built when the header live data first emits while an event is
     * loaded.
     */
    private val quickEventChangeBottomSheet: QuickEventChangeBottomSheet by lazy { QuickEventChangeBottomSheet() }

    /**
     * readIntentExtras must run here, because onResume, which comes after onCreate, calls
     * loadEventOrFinish and that needs eventId.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupBinding()
        readIntentExtras()
        observeViewModel()
        disableAppBarDrag()
    }

    /**
     * Header tab 0 shows the markets container and hides the divider, and tab 1 does the reverse.
     */
    private fun setupBinding() {
        (binding as EventDetailBinding2).lifecycleOwner = this
        (binding as EventDetailBinding2).setViewModel(detailViewModel)
        (binding as EventDetailBinding2).liveDetailHeader.setOnTabClickListener {
            when (it) {
                0 -> {
                        findViewById<View>(R.id.actLiveDetailMarketsContainer).visibility = View.VISIBLE
                        findViewById<View>(R.id.divider).visibility = View.GONE

                    // Once the chat tab has been chosen, going back to header tab 0 reattaches the
                    // tab layout with the pager tabs starting at position 0.
                    if (isLiveChatTab) detailViewModel.getHeaderController()
                        .setTabConfig(
                            TabLayoutConfig(
                                detailViewModel.getTabItems(),
                                (binding as EventDetailBinding2).contentPager,
                                0,
                                createTabListener()
                            )
                        )
                }
                1 -> {
                        findViewById<View>(R.id.actLiveDetailMarketsContainer).visibility = View.GONE
                        findViewById<View>(R.id.divider).visibility = View.VISIBLE
                }
            }
        }
    }

    private fun readIntentExtras() {

        val extras = intent.extras

        // A missing extra is replaced by orDefault. A value of 0 or below later makes
        // loadEventOrFinish finish the screen instead of loading.
        eventId = extras?.getInt("event-id").orDefault()
        sportType = extras?.getString("sport-type")
        contentTabType = extras?.getString("liveEventContentTabType")

    }

    private fun observeViewModel() {
        // Any emission refreshes the coupon button; the emitted value is not read.
        detailViewModel.getChangeResult().observe(this) { it ->
            (binding as EventDetailBinding2).couponButton.updateItem(1)
        }

        detailViewModel.getPerformanceLiveData().observe(this) { result ->
            result.onSuccess {
                if (it == null)
                    detailViewModel.getHeaderController().setPerformanceVisibility(View.GONE)
                else {
                    detailViewModel.getHeaderController().setPerformanceVisibility(View.VISIBLE)
                    detailViewModel.getHeaderController().setPerformanceItem(it)
                }
            }
        }

        // The progress dialog is hidden for every status. For LOADING it is shown again at once,
        // but only before the first load.
        detailViewModel.getStatisticsLiveData().observe(this) { result ->
            hideProgressDialog()

            when (result.status) {
                Resource.Status.SUCCESS -> {
                    // An empty success closes the screen through the popup, but only before the
                    // first load. Either way, nothing is applied.
                    if (result.data == null) {
                        if (!isDataLoaded) {
                            PopupDisplay.setPopupsEnabled(true)
                            PopupDisplay.showTypedPopup(
                                this@EventLiveDetailActivity,
                                null,
                                "Mərc tapılmadı",
                                "Bağla",
                                R.drawable.m2,
                                NoDataDialogCallback(this@EventLiveDetailActivity)
                            )
                        }
                        return@observe
                    }

                    // The manager merges the incoming event and returns the one to show. A null
                    // return throws here.
                    val event = detailViewModel.getVeldeRioManager().updateEvent(result.data as Event)!!
                    applyEvent(event)

                    detailViewModel.loadPerformance(eventId)
                }
                Resource.Status.LOADING -> {
                    if (!isDataLoaded) showProgressDialog()
                }
                Resource.Status.ERROR -> {
                    // A dropped connection is ignored once the event is already shown
                    if (isDataLoaded && result.errorModel?.code == "client.0")
                        return@observe
                    // Without an errorModel, a fixed message is shown. Both popup buttons finish
                    // the screen through ErrorDialogCallback.
                    PopupDisplay.showTypedPopup(
                        this@EventLiveDetailActivity, null, result.errorModel?.let { Utils.getErrorMessage(it) }
                            ?: "Naməlum xəta baş verib.", "Bağla", R.raw.n, ErrorDialogCallback(
                            this@EventLiveDetailActivity
                        )
                    )
                }
                Resource.Status.RESET -> {
                }
            }
        }

        // Each header emission opens the quick change sheet for the current event. A pick there
        // goes to EventIdChangeListener.
        detailViewModel.getHeaderLiveData().observe(this) {
            if (detailViewModel.getCurrentEvent() == null) return@observe
            quickEventChangeBottomSheet.show(detailViewModel.getCurrentEvent()!!, EventIdChangeListener(this@EventLiveDetailActivity))
        }

        // The success data is a status code. Status 5 notifies the content fragments with refresh
        // false, and any other code, such as 3, passes true. Non-success results are ignored.
        detailViewModel.getVeldeRioUpdatesLiveData().observe(this) { result ->
            when (result.status) {
                Resource.Status.SUCCESS -> {
                    refreshEventStatus(result.data)
                    notifyContentFragments(result.data != 5)
                }
                else -> {

                }
            }
        }

        // Shown on every onCreate, after the observers are registered.
        StaticWarningBottomSheet().show()

    }

    private fun refreshEventStatus(eventStatus: Int?) {
        // Only these status codes can change the event shown on this screen
        if (eventStatus == 1 || eventStatus == 2 ||
            eventStatus == 3 || eventStatus == 5
        ) {

            // Before the first event is applied there is nothing to refresh.
            if (detailViewModel.getCurrentEvent() == null) return

            // Looks up the manager's copy of the event by id and sport type. If there is none,
            // nothing changes.
            detailViewModel.getVeldeRioManager().getEvent(detailViewModel.getCurrentEvent()!!.id, detailViewModel.getCurrentEvent()!!.sportType)?.run {
                // A removed event has its flag cleared, then it is reloaded or the screen closes.
                // The scoreboard is still set from the manager's copy.
                if (detailViewModel.getVeldeRioManager().isRemovedEvent(id)) {
                    detailViewModel.getVeldeRioManager().clearRemovedEvent(id)
                    loadEventOrFinish()
                }
                updateScoreboard(this)
            }
        }
    }

    /**
     * Called from onResume and after a removal; each call starts a new statistics load that the
     * observer handles.
     */
    private fun loadEventOrFinish() {
        if (eventId > 0) {
            detailViewModel.loadStatistics(eventId)
        } else {
            finish()
        }
    }

    /**
     * Closes the screen from either button of the "no data" popup.
     */
    internal class NoDataDialogCallback(private val activity: EventLiveDetailActivity) : DialogCallback {
        override fun onConfirm() {
            activity.finish()
        }

        override fun onCancel() {
            activity.finish()
        }
    }

    /**
     * Closes the screen from either button of the error popup.
     */
    internal class ErrorDialogCallback(private val activity: EventLiveDetailActivity) : DialogCallback {
        override fun onConfirm() {
            activity.finish()
        }

        override fun onCancel() {
            activity.finish()
        }
    }

    /**
     * Each call builds a new listener. Tabs are told apart by comparing their title strings.
     */
    fun createTabListener(): TabSelectedListener<Any?> {
        return object : TabSelectedListener<Any?> {
            override fun onTabSelected(o: Any?) {
                handleTab(o as String?)
            }

            private fun handleTab(tab: String?) {
                if (tab == null) return

                when (tab) {
                    "Oyun Gedişatı" -> trackTabClick("Details")
                    "Əmsallar" -> {
                        // This flag pair lets the header scroll away and collapse while the odds
                        // list scrolls.
                        detailViewModel.setHeaderMode(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED)
                        notifyContentFragments(true)
                        trackTabClick("Odds")
                    }
                    "Statistika" -> trackTabClick("Statistic")
                    "Canlı Söhbət" -> {
                        trackTabClick("LiveChat")
                        // The chat tab pins the header, hides the markets and moves the header to
                        // tab 1.
                        detailViewModel.setHeaderMode(AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL)
                        findViewById<View>(R.id.actLiveDetailMarketsContainer).visibility = View.GONE
                        (binding as EventDetailBinding2).liveDetailHeader.setTab(1)
                        isLiveChatTab = true
                    }
                    "Ən çox oynanan" -> {
                        detailViewModel.setHeaderMode(AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL)
                        trackTabClick("MostPlayed")

                        // Only the first fragment with this screenType loads its data, and return
                        // then leaves handleTab.
                        supportFragmentManager.fragments
                            .filterIsInstance<LiveDetailContentFragment>()
                            .forEach {
                                if (it.screenType == "Ən çox oynanan") {
                                    it.loadMostPlayedData()
                                    return
                                }
                            }
                    }
                    else -> detailViewModel.setHeaderMode(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED)
                }
            }
        }
    }

    /**
     * Returns null when the view model has no tab fragments, and setupContentTabs then skips the
     * pager setup.
     */
    fun createTabAdapter(): PagerAdapter? {
        val fragments = detailViewModel.createTabFragments() ?: return null
        return FragmentTabPagerAdapter(supportFragmentManager, fragments, detailViewModel.getTabTitles())
    }

    /**
     * Called once from applyEvent, on the first applied event.
     */
    fun setupContentTabs() {
        createTabAdapter()?.let {
            if (it.count > 0) {
                (binding as EventDetailBinding2).contentPager.adapter = it
                (binding as EventDetailBinding2).contentPager.offscreenPageLimit = 4
                // With a TV stream available the tabs start at the second position
                if (detailViewModel.getCurrentEvent()?.misliTVUrl != null && detailViewModel.getCurrentEvent()?.misliTVUrl!!.isNotEmpty()) {

                    // With a non-empty TV URL, the tab layout starts at pager position 1 instead
                    // of 0.
                    detailViewModel.getHeaderController().setTabConfig(
                        TabLayoutConfig(
                            detailViewModel.getTabItems(),
                            (binding as EventDetailBinding2).contentPager,
                            1,
                            createTabListener()
                        )
                    )
                } else {
                    detailViewModel.getHeaderController().setTabConfig(
                        TabLayoutConfig(
                            detailViewModel.getTabItems(),
                            (binding as EventDetailBinding2).contentPager,
                            0,
                            createTabListener()
                        )
                    )
                }

                // After one second the pager moves to the requested tab. A title not in the list
                // gives index -1, which ViewPager clamps to the first page.
                Handler().postDelayed({
                    contentTabType?.run {
                        val tabPosition = detailViewModel.getTabTitles().indexOf(this)
                        (binding as EventDetailBinding2).contentPager.currentItem = tabPosition
                    }
                }, 1000)
            }
        }
        // Set even when there is no adapter or it has no pages, so the tabs are never built again.
        isDataLoaded = true
        // The bottom fragment gets an empty screen type and the current event. It is a new
        // instance, so it is added here.
        liveDetailFragment = LiveDetailContentFragment.newInstance("", detailViewModel.getCurrentEvent())
        if (!liveDetailFragment.isAdded)
            supportFragmentManager.beginTransaction()
                .add(R.id.bottomSheetBehavior, liveDetailFragment)
                .show(liveDetailFragment)
                .commit()
    }

    /**
     * Only the first odds or most-played fragment is notified, with its own selected market group.
     */
    fun notifyContentFragments(refresh: Boolean) {
        supportFragmentManager.fragments.forEach {
            if (it is LiveDetailContentFragment
                && (it.screenType == "Əmsallar" || it.screenType == "Ən çox oynanan")
            ) {
                it.notifyAllFragments(refresh, it.viewModel.selectedMarketGroupId)
                return
            }
        }
    }

    /**
     * A null label is sent as an empty string.
     */
    fun trackTabClick(property: String?) {
        AnalyticsTracker.trackLabeledEvent("MatchDetail", "TabButtonClick", property.orEmpty())
    }

    /**
     * Receives the event id picked in the quick change sheet.
     */
    internal class EventIdChangeListener(private val activity: EventLiveDetailActivity) : ResetPasswordOptionListener {
        override fun onSelect(o: Any?) {
            handleSelect(o as Int?)
        }

        private fun handleSelect(eventId: Int?) {
            // Null, non-positive or unchanged ids are ignored. For example, with eventId 10,
            // picking 10 does nothing, while picking 12 stores 12, finishes the screen and opens
            // the detail for 12.
            if (eventId != null && eventId > 0 && eventId != activity.eventId) {
                activity.eventId = eventId
                activity.finish()
                Utils.openEventDetail(activity.eventId, "", 1)
            }
        }
    }

    /**
     * Stops the app bar from being dragged by touch; scrolling content can still move it. If the
     * bar has no AppBarLayout.Behavior, nothing is set.
     */
    private fun disableAppBarDrag() {
        val lp = (binding as EventDetailBinding2).appBar.layoutParams
        val behavior = (lp as CoordinatorLayout.LayoutParams).behavior as AppBarLayout.Behavior?
        behavior?.setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
            override fun canDrag(appBarLayout: AppBarLayout): Boolean {
                return false
            }
        })
    }

    /**
     * The event must be the current one before updateHeader, and before setupContentTabs, which
     * reads its TV URL and builds the bottom fragment from it.
     */
    private fun applyEvent(event: Event) {
        detailViewModel.setCurrentEvent(event)
        detailViewModel.updateHeader()

        if (!isDataLoaded) {
            detailViewModel.updateEvent(event, widgetPageLoader)
            setupContentTabs()
        } else {
            notifyContentFragments(true)
        }
        updateScoreboard(event)
    }

    /**
     * Null team names are shown as empty strings. Nothing is set if the header has no scoreboard.
     */
    private fun updateScoreboard(event: Event) {
        val scoreboardItem =
            CustomScoreboardViewItem(event.score, event.homeTeam.orEmpty(), event.awayTeam.orEmpty(), true, event.sportType)
        detailViewModel.getHeaderController().getScoreboard()?.customScoreboardViewItem = scoreboardItem
    }

    /**
     * Every touch hides the soft keyboard before normal dispatch.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        hideSoftKeyboard()
        return super.dispatchTouchEvent(ev)
    }

    /**
     * The result goes only to the first stream fragment found.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        supportFragmentManager.fragments.forEach {
            if (it is LiveDetailContentFragment) {
                if (it.screenType == "Canlı oyun yayımı") {

                    it.onActivityResult(requestCode, resultCode, data)

                    return
                }
            }
        }
    }

    override fun onBackPressed() {
        // If no live stream fragment is attached, the default back handling runs.
        if (detailViewModel.getScreenType() == "Canlı oyun yayımı") {
            supportFragmentManager.fragments.forEach {
                if (it is LiveDetailContentFragment) {
                    if (it.screenType == "Canlı oyun yayımı") {

                        // A StreamUrl player handles back itself. Any other player type gets the
                        // default back handling.
                        if (it.streamPlayerType != null && it.streamPlayerType == "StreamUrl") {
                            it.onBackPressed()
                            return
                        } else {
                            super.onBackPressed()
                            return
                        }
                    }
                }
            }
        }
        super.onBackPressed()
    }

    /**
     * Landscape hides the system bars, and any other orientation shows them. The current resources
     * configuration is checked, not newConfig.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            window.hideSystemBars()
        } else {
            window.setSystemBarsVisible(true)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        isLiveChatTab = false
    }

    /**
     * Inactive streams are released only once an event is loaded.
     */
    override fun onPause() {
        super.onPause()
        if (detailViewModel.getCurrentEvent() != null) {
            detailViewModel.releaseInactiveStreams()
        }
    }

    override fun onResume() {
        super.onResume()
        // When the config is not loaded the splash screen is opened, but the statistics load still
        // starts.
        if (!detailViewModel.getVeldeRioManager().isConfigLoaded) Utils.openSplash()
        loadEventOrFinish()
        (binding as EventDetailBinding2).couponButton.updateItem(1)
    }

    override fun onStop() {
        super.onStop()
    }
}
