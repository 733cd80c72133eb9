/*
 * Shows one event's detail screen. onCreate reads the event id, sport type and starting tab from
 * the intent extras, hands the first two to the view model, initializes it, and then observes four
 * LiveData streams. The event stream drives most of the screen: it can show a progress dialog, a
 * popup that closes the screen, a redirect to a fresh detail screen when the betting phase is 1,
 * or the tab pager plus an optional play-ratio load. The destroyed flag, set in onDestroy, makes
 * callbacks that arrive after teardown do nothing. The quick event change sheet switches to
 * another event by finishing this screen and opening a new one.
 */
package com.milavo.android.ui.scenes.velderio.eventdetail.belvavio

import callbacks.DialogCallback
import listeners.ResetPasswordOptionListener
import tabs.TabSelectedListener
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.Observer
import app.extensions.onSuccess
import app.resources3.DrawableResources
import app.resources3.LayoutIds
import app.resources3.StringResources
import app.ui.binding.EventDetailBinding
import com.milavo.android.models.Event
import com.milavo.domain.util.Resource
import com.milavo.domain.model.ServiceErrorModel
import com.milavo.android.network.responses.PlayRatioResponse
import com.milavo.android.ui.views.TabPagerAdapter
import com.milavo.android.ui.views.bottomsheets.velderio.QuickEventChangeBottomSheet
import com.milavo.android.ui.views.tablayout.base.TabLayoutConfig
import com.milavo.android.utils.PopupDisplay
import com.milavo.android.utils.Utils
import com.milavo.android.utils.helpers.AnalyticsTracker
import com.milavo.android.utils.manager.VeldeRioManager
import dagger.hilt.android.AndroidEntryPoint
import viewmodels.EventDetailViewModel

/**
 * Event detail screen.
 *
 * Binds views, reads the navigation arguments, observes the view model and wires the tab pager.
 */
@AndroidEntryPoint
class EventDetailActivity : Hilt_EventDetailActivity() {

    override val layoutId: Int = LayoutIds.activityEventDetail

    override fun getViewModelClass(): Class<EventDetailViewModel> = EventDetailViewModel::class.java

    /**
     * Set from the "event-id" extra, where getInt yields 0 when the extra is absent. onResume
     * finishes the screen for non-positive values, and a quick event change replaces this id.
     */
    private var eventId: Int = 0

    /**
     * Starting tab handed to TabLayoutConfig in initTabs. It is 0 when the extra is absent.
     */
    private var selectedTabIndex: Int = 0

    private var sportType: String? = null

    /**
     * Set after the first successful event. Later LOADING states then skip the progress dialog, so
     * a reload does not cover content already shown.
     */
    private var dataLoaded:Boolean = false

    private val quickEventChangeSheet by lazy { QuickEventChangeBottomSheet() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = binding as EventDetailBinding
        val viewModel = viewModel as EventDetailViewModel

        // 1) UI binding
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        // 2) Read navigation args
        intent.extras!!.apply {
            eventId = getInt("event-id")
            sportType = getString("sport-type")
            selectedTabIndex = getInt("selectedTabIndex")

            viewModel.setEventId(eventId)
            viewModel.setSportType(sportType)
        }

        // 3) Initialize ViewModel
        viewModel.initialize()

        // 4) Observe UI state produced by ViewModel and act accordingly
        observeViewModel()
    }

    /**
     * Set before super.onDestroy so that observers firing during or after teardown return early.
     */
    private var destroyed = false

    /**
     * Lets initTabs build the adapter and attach the tab controller only once, even if several
     * SUCCESS results arrive.
     */
    private var tabsInitialized = false

    override fun onDestroy() {
        destroyed = true
        super.onDestroy()
    }

    override fun onResume() {
        val binding = binding as EventDetailBinding
        val viewModel = viewModel as EventDetailViewModel
        super.onResume()

        // Every resume with a positive id calls navigateBack on the view model. An id of 0, as
        // from a missing extra, closes the screen.
        if (eventId > 0) viewModel.navigateBack()
        else finish()

        binding.couponButton.updateItem(0)
    }

    private fun observeViewModel() {
        val viewModel = viewModel as EventDetailViewModel
        viewModel.selectFirstTabLiveData.observe(this, Observer {
            selectFirstTab()
        })

        viewModel.eventLiveData.observe(this@EventDetailActivity, Observer { event -> onEventResource(event) })

        viewModel.playRatiosLiveData.observe(this, Observer { res -> onPlayRatiosResource(res) })

        viewModel.showQuickEventChangeLiveData.observe(this, Observer {
            showQuickEventChangeSheet()
        })
    }

    private fun selectFirstTab() {
        val binding = binding as EventDetailBinding
        if (destroyed || isFinishing) return
        binding.couponButton.updateItem(0)
    }

    /**
     * Hides any progress dialog first, then branches on status. SUCCESS with data may redirect or
     * build tabs, SUCCESS without data and ERROR both end in a popup that finishes, and LOADING
     * shows progress only before the first load.
     */
    private fun onEventResource(resource: Resource<*>) {
        val viewModel = viewModel as EventDetailViewModel

        if (destroyed) return
        hideProgressDialog()

        when (resource.status) {
            Resource.Status.SUCCESS -> {

                // A null payload counts as "not found": popups are enabled and the popup's confirm
                // and cancel both finish the activity.
                if (resource.data == null) {
                    PopupDisplay.apply {
                        setPopupsEnabled(true)
                        showCallbackPopup(
                            this@EventDetailActivity,
                            null,
                            "Mərc tapılmadı",
                            "Bağla",
                            DrawableResources.ic_alert_error,
                            object : DialogCallback {
                                override fun onConfirm() {
                                    finish()
                                }

                                override fun onCancel() {
                                    finish()
                                }
                            }
                        )
                    }
                    return
                }

                // A null event or null authorIcon falls back to false.
                viewModel.setAuthorIcon((resource.data as Event?)?.authorIcon ?: false)

                // The event passes through VeldeRioManager.updateEvent, and the returned event,
                // which may be null, decides the next step.
                val updatedEvent = VeldeRioManager.getInstance().updateEvent(resource.data as Event)

                // For phase 1, a new detail screen opens for the same id with an empty sport type
                // and tab index 1. This screen then finishes without building tabs.
                if (updatedEvent?.bettingPhase == 1) {
                    Utils.openEventDetail(
                        updatedEvent.id,
                        "",
                        1
                    )
                    finish()
                    return
                }
                // Tabs are set up even when updatedEvent is null. Ratios are requested only for a
                // non-null event when the manager's filters have isShowRatios on.
                setupTabs()

                if (updatedEvent != null) {
                    if (VeldeRioManager.getInstance().filters.isShowRatios)
                        viewModel.loadPlayRatios(updatedEvent.id)
                }
                dataLoaded = true
            }

            Resource.Status.ERROR -> {
                val errorModel: ServiceErrorModel? = resource.errorModel
                // A server error model is turned into text by Utils. Without one, a fixed fallback
                // message is shown.
                val message = if (errorModel != null) Utils.getErrorMessage(errorModel)
                    else "Naməlum xəta baş verib."
                PopupDisplay.showCallbackPopup(
                    this@EventDetailActivity,
                    null,
                    message,
                    "Bağla",
                    DrawableResources.ic_alert_error,
                    object : DialogCallback {
                        override fun onConfirm() {
                            finish()
                        }

                        override fun onCancel() {
                            finish()
                        }
                    }
                )
            }

            Resource.Status.LOADING -> {
                if (dataLoaded)
                    return
                showProgressDialog()
            }

            else -> {}
        }
    }

    /**
     * onSuccess ignores non-success states. A failed cast or any exception while applying the
     * ratios is logged rather than crashing the screen.
     */
    private fun onPlayRatiosResource(resource: Resource<*>) {
        if (destroyed) return
        try {
            resource.onSuccess { ratios ->
                applyPlayRatios(ratios as PlayRatioResponse)
            }
        } catch (error: Exception) {
            Log.e("EventDetailActivity", "Error handling play ratios", error)
        }
    }

    private fun applyPlayRatios(response: PlayRatioResponse) {
        val viewModel = viewModel as EventDetailViewModel
        if (destroyed || isFinishing) return
        viewModel.updatePlayRatios(response)
    }

    private fun showQuickEventChangeSheet() {
        val viewModel = viewModel as EventDetailViewModel

        // Returns without doing anything until the view model holds an event.
        val currentEvent = viewModel.event ?: return

        // Returns if a fragment with this tag is already attached, so repeated triggers do not
        // stack sheets.
        if (supportFragmentManager.findFragmentByTag("QuickEventChangeBottomSheet") != null) return

        QuickEventChangeBottomSheet().show(
            currentEvent,
            object : ResetPasswordOptionListener {
                override fun onSelect(value: Any?) {
                    // Null, non-positive and unchanged ids are ignored. Example: while on 42,
                    // picking 57 sets eventId to 57, finishes, and opens detail 57 on tab 0.
                    val newEventId = value as Int?

                    if (newEventId != null && newEventId > 0 && newEventId != eventId) {
                        eventId = newEventId
                        finish()
                        Utils.openEventDetail(
                            eventId,
                            "",
                            0
                        )
                    }
                }
            }
        )
    }

    private fun createPagerAdapter(): TabPagerAdapter {
        val viewModel = viewModel as EventDetailViewModel
        // A page the system made again (after a rotation or a restore) is the one the pager shows,
        // so it takes the place of the new one of its class.
        supportFragmentManager.fragments.forEach { page ->
            viewModel.tabFragments.indexOfFirst { it.javaClass == page.javaClass }.takeIf { it >= 0 }?.let { viewModel.tabFragments[it] = page }
        }
        // The adapter is built over the view model's own tabFragments list, so the in-place swaps
        // above decide which instances it pages. A restored page with no class match in the list
        // is left out.
        return TabPagerAdapter(
            supportFragmentManager,
            viewModel.tabFragments,
            viewModel.tabTitles
        )
    }

    /**
     * onTabsReady is called on every SUCCESS, even when initTabs returns early because tabs
     * already exist.
     */
    fun setupTabs() {
        val viewModel = viewModel as EventDetailViewModel
        initTabs()
        viewModel.onTabsReady()
    }

    fun initTabs() {
        val binding = binding as EventDetailBinding
        val viewModel = viewModel as EventDetailViewModel
        if (tabsInitialized) return
        tabsInitialized = true

        // Runs the view model's initialize a second time, after the call in onCreate, before the
        // fragment list is read for the adapter.
        viewModel.initialize()

        val pagerAdapter = createPagerAdapter()
        binding.pager.adapter = pagerAdapter
        // Keeps up to four pages on each side of the current one alive, so moving between these
        // tabs does not recreate them.
        binding.pager.offscreenPageLimit = 4

        // The controller receives the tab items, the pager, the starting index and the listener
        // below, and reports selections through that listener.
        viewModel.tabController.attach(
            TabLayoutConfig(
                viewModel.tabItems,
                binding.pager,
                selectedTabIndex,
                createTabSelectionListener()
            )
        )
    }

    fun createTabSelectionListener(): TabSelectedListener<String?> {
        val viewModel = viewModel as EventDetailViewModel
        return object : TabSelectedListener<String?> {
            override fun onTabSelected(value: String?) {
                // Matches on tab title text, and a title not listed here is neither tracked nor
                // acted on. The most-played tab matches either the literal title or the string
                // resource, and it alone also asks its fragment, if present, to load data.
                when (value) {
                    "Əmsallar" -> onTabClicked("Odds")
                    "Ən çox oynanan", getString(StringResources.mostPlayed) -> {
                        onTabClicked("MostPlayed")
                        viewModel.getMostPlayedFragment()?.loadData()
                    }
                    "Statistika" -> onTabClicked("Statistic")
                    "Ekspertlər" -> onTabClicked("Authors")
                    "Canlı Söhbət" -> onTabClicked("LiveChat")
                }
            }

        }
    }

    /**
     * Like selectFirstTab, this only resets the coupon button item to 0, and does nothing once the
     * screen is destroyed or finishing.
     */
    fun resetTabSelection() {
        val binding = binding as EventDetailBinding
        if (destroyed || isFinishing) return
        binding.couponButton.updateItem(0)
    }

    private fun onTabClicked(tabName: String?) {
        // A null tab name is sent as an empty label.
        AnalyticsTracker.trackLabeledEvent("MatchDetail", "TabButtonClick", tabName.orEmpty())
    }

}
