/*
 * Home screen that wires adapters for four banner rows and the most-played list, then observes
 * MainViewModel and pushes each result into an adapter, the header launcher or the sportsbook
 * manager. onCreate sets up the adapters before observing. It then loads the sportsbook config
 * when VeldeRioManager has none and handles any shortener link and saved push. onResume refetches
 * the header, banners, most-played list and events by id on every return. The arrival of the
 * config chains into a sport-count fetch and a rebuild of the sport list. Taps on most-played rows
 * toggle coupon outcomes through CouponManager, or open the event's detail page when the event is
 * not loaded.
 */
package com.milavo.android.ui.scenes.main

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.coupon.period.HomepageSection
import app.home.lists.BannerAdapter
import app.home.lists.GameBannerAdapter
import app.home.lists.MostPlayedAdapter
import app.home.lists.SectionBannerAdapter
import app.push.SessionManager
import app.ui.binding.MainScreenBinding2
import com.milavo.android.R
import com.milavo.android.models.Banner
import com.milavo.android.network.responses.BannerResponse
import com.milavo.android.network.responses.BulkEventsResponse
import com.milavo.android.ui.views.bottomsheets.importantannouncement.ImportantAnnouncementBottomSheetDialogFragment
import com.milavo.android.utils.Utils
import com.milavo.android.utils.helpers.SelectionStateStore
import com.milavo.android.utils.manager.CouponManager
import com.milavo.android.utils.manager.VeldeRioManager
import com.milavo.android.network.responses.VeldeRioConfigResponse
import com.milavo.domain.util.Resource
import com.milavo.presentation.base.BaseViewModel
import com.milavo.presentation.remote.model.content.AnnouncementDetailUiModel
import com.milavo.presentation.remote.model.content.MostPlayedUiModel
import dagger.hilt.android.AndroidEntryPoint
import ui.homeslider.BannerSliderAdapter

/**
 * The home page: header with login and balance, banner carousels, the sport list with its
 * live/upcoming toggle, the featured and most-played events and the important announcement, above
 * the bottom navigation (tab 0).
 */
@AndroidEntryPoint
class MainActivity : HiltMainActivity() {

    override val layoutId: Int get() = R.layout.main_screen3

    override fun getViewModelClass(): Class<out BaseViewModel> = MainViewModel::class.java

    /**
     * Both getters cast the base's viewModel and binding on each read. Being inline, they keep no
     * backing field.
     */
    private inline val vm get() = viewModel as MainViewModel

    private inline val screen get() = binding as MainScreenBinding2

    /**
     * Built in setupBanners. Because it is lateinit, reading it before then, for example from an
     * observer registered earlier, throws.
     */
    private lateinit var sliderAdapter: BannerSliderAdapter
    private val otherGamesAdapter = GameBannerAdapter(false)
    private lateinit var liveMatchAdapter: SectionBannerAdapter
    private val epozAdapter = BannerAdapter()
    private val mostPlayedAdapter = MostPlayedAdapter(emptyList())
    /**
     * Created when the first announcement is shown and reused for later ones.
     */
    private val announcementSheet by lazy { ImportantAnnouncementBottomSheetDialogFragment() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        screen.setViewModel(vm)
        vm.gameLauncher.initHeader()
        screen.bottomNavigation.setSelected(0)
        // The adapters must exist before observeViewModel, because the observers write into them
        // and sliderAdapter is lateinit.
        setupBanners()
        setupMostPlayed()
        observeViewModel()

        // The config is fetched only when the manager has none. Its observer stores it and chains
        // into the sport-count fetch.
        if (!VeldeRioManager.getInstance().isConfigLoaded()) vm.fetchVeldeRioConfig()
        handleShortenerId(intent)
        handlePushData()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent replaces what getIntent returns, so later reads see the new intent. Only the
        // shortener link is handled for it here.
        setIntent(intent)
        handleShortenerId(intent)
    }

    override fun onResume() {
        super.onResume()
        vm.gameLauncher.initHeader()
        vm.refreshAll()
        // One fetch per banner type, each answered by its own LiveData in observeViewModel.
        BANNER_TYPES.forEach { vm.fetchBanners(it) }
        vm.fetchMostPlayed()
        vm.fetchEventsByIds()
        screen.couponButton.updateItem(0)
    }

    private fun setupBanners() {
        sliderAdapter = BannerSliderAdapter(dynamicLinksManager)
        // The slider's clicks go back to the slider itself, which handles the banner by its
        // position.
        sliderAdapter.setClickListener { banner, position -> sliderAdapter.handleBannerClick(banner, position) }
        // Safe calls: when the layout has no such view, that row is simply not set up.
        screen.rightScoreboard?.pager?.adapter = sliderAdapter

        // Instant-game banners open the game; the others follow their link.
        otherGamesAdapter.setClickListener { link, provider, gameId, _, _ ->
            if (provider.isNotEmpty()) openInstantGame(gameId, provider) else dynamicLinksManager.setAvatarName(link)
        }
        screen.scoreboardView?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = otherGamesAdapter
        }

        liveMatchAdapter = SectionBannerAdapter(dynamicLinksManager)
        screen.leftScoreboard?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = liveMatchAdapter
        }

        epozAdapter.setClickCallback { _, provider, gameId -> openInstantGame(gameId, provider) }
        screen.bottomScoreboard?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = epozAdapter
        }
    }

    private fun setupMostPlayed() {
        mostPlayedAdapter.setItemClickListener { toggleSelection(it) }
        screen.panelView?.listView?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mostPlayedAdapter
        }
    }

    private fun observeViewModel() {
        with(vm) {
            // banners() yields null for a missing resource or data, and the row then keeps its
            // current content.
            homepageBannersLiveData.observe(this@MainActivity) { banners(it)?.let(sliderAdapter::setBanners) }
            otherGamesBannersLiveData.observe(this@MainActivity) { resource ->
                banners(resource)?.let {
                    otherGamesAdapter.list = it
                    otherGamesAdapter.notifyDataSetChanged()
                }
            }
            liveMatchBannersLiveData.observe(this@MainActivity) { resource ->
                banners(resource)?.let {
                    liveMatchAdapter.list = it
                    liveMatchAdapter.notifyDataSetChanged()
                }
            }
            epozQazanBannersLiveData.observe(this@MainActivity) { banners(it)?.let(epozAdapter::replaceItems) }

            // Only a config with data is stored. The sport counts are then fetched, and when they
            // arrive at sportEventCountsLiveData the sport list is rebuilt.
            veldeRioConfigLiveData.observe(this@MainActivity) { resource ->
                (resource?.data as VeldeRioConfigResponse?)?.let {
                    VeldeRioManager.getInstance().initConfig(it)
                    fetchSportEventCounts()
                }
            }
            sportEventCountsLiveData.observe(this@MainActivity) { buildSportEventList() }
            featuredEventLiveData.observe(this@MainActivity) { resource ->
                if (resource?.status == Resource.Status.SUCCESS) {
                    // Kept in the sportsbook's store, so the event socket's changes reach the row.
                    val event = resource.data?.let { VeldeRioManager.getInstance().updateEvent(it) }
                    // The row shows the featured event's own market (its first), looked up by type.
                    gameLauncher.setMarket(event?.marketList?.firstOrNull())
                    gameLauncher.setEvent(event)
                }
            }
            // Every sportsbook update makes the launcher refresh its event row.
            sportBookUpdates.observe(this@MainActivity) { gameLauncher.notifyEventChanged() }
            // Events that arrive in bulk are saved through the view model. A response without data
            // is ignored.
            bulkEventsLiveData.observe(this@MainActivity) { resource ->
                (resource?.data as BulkEventsResponse?)?.data?.let { saveEvents(it) }
            }

            balanceLiveData.observe(this@MainActivity) { resource ->
                resource?.data?.let { gameLauncher.updateBalance(it) }
            }
            announcementCountLiveData.observe(this@MainActivity) { resource ->
                resource?.data?.let { gameLauncher.setAnnouncementCount(it.count) }
            }
            importantAnnouncementLiveData.observe(this@MainActivity) { resource ->
                val announcement = resource?.data ?: return@observe
                val id = announcement.id?.toString().orEmpty()
                // Each announcement is shown once; the sheet records it as seen.
                if (!announcement.content.isNullOrEmpty() && !SelectionStateStore.isSelected(id, HomepageSection.GAMING_HOMEPAGE)) {
                    announcementSheet.show(AnnouncementDetailUiModel(announcement.content), HomepageSection.GAMING_HOMEPAGE, id)
                }
            }

            // A missing list empties the adapter, and the whole list is redrawn.
            mostPlayedLiveData.observe(this@MainActivity) { resource ->
                mostPlayedAdapter.items = resource?.data.orEmpty()
                mostPlayedAdapter.notifyDataSetChanged()
            }
            // After a coupon change, both the most-played rows and the coupon button are redrawn.
            changeResult.observe(this@MainActivity) {
                mostPlayedAdapter.notifyDataSetChanged()
                screen.couponButton.updateItem(0)
            }

            // An empty resolved id is ignored. Otherwise it goes to the same link handler as
            // banners and pushes.
            redirectUrlLiveData.observe(this@MainActivity) { resource ->
                resource?.data?.id?.takeIf { it.isNotEmpty() }?.let { dynamicLinksManager.setAvatarName(it) }
            }
        }
    }

    /**
     * Unwraps the banner list from a resource. A null at any level gives null.
     */
    private fun banners(resource: Resource<BannerResponse?>?): ArrayList<Banner>? = resource?.data?.data

    /** A shared link of the form /paylas/<id> comes here as "shortenerId"; it resolves to the link it stands for. */
    private fun handleShortenerId(intent: Intent?) {
        // The extra is removed before fetching, so a later pass over this same Intent object finds
        // nothing to resolve.
        intent?.getStringExtra("shortenerId")?.let {
            intent.removeExtra("shortenerId")
            vm.fetchGetRedirectUrl(it)
        }
    }

    /** The push that opened the app (saved by the splash screen) is routed once, by its target link. */
    private fun handlePushData() {
        val pushData = SessionManager.getPushData() ?: return
        // The saved push is cleared before routing, so a later onCreate finds nothing and does not
        // route it again.
        SessionManager.savePushData(null)
        pushData.targetUrl?.takeIf { it.isNotEmpty() }?.let { dynamicLinksManager.setAvatarName(it) }
    }

    private fun openInstantGame(gameId: String, provider: String) {
        // A game id that is not a number is ignored.
        gameId.toIntOrNull()?.let { Utils.openInstantGame(it, false, provider) }
    }

    /** Adds the most-played outcome to the coupon, or takes it off when it is there already. */
    private fun toggleSelection(item: MostPlayedUiModel) {
        // Items without an event id or a market id do nothing.
        val eventId = item.eventId ?: return
        val marketId = item.marketId ?: return
        val couponManager = CouponManager.getInstance()
        // Example: tapping outcome 1 of market 5 in event 9 a second time takes it off the coupon
        // instead of adding it again.
        if (couponManager.isSameOutcomeSelected(eventId, marketId, item.outcomeNo)) {
            couponManager.removeOutcome(eventId, marketId, item.outcomeNo)
            return
        }
        val manager = VeldeRioManager.getInstance()
        val event = manager.getEvent(eventId, item.sportType)
        // The event, market and outcome are looked up in turn. A null at any step leads to the
        // detail page.
        val market = event?.let { manager.getMarket(it, marketId) }
        val outcome = market?.outcomes?.firstOrNull { it.no == item.outcomeNo }
        if (event != null && market != null && outcome != null) {
            couponManager.addOutcome(event, market, outcome, false)
        } else {
            // The event is not in the loaded lists yet: its detail page offers the outcome.
            Utils.openEventDetail(eventId, item.sportType, 0)
        }
    }

    companion object {
        /**
         * The banner placements requested from the view model on each resume.
         */
        private val BANNER_TYPES = listOf(
            "ANDROID_HOMEPAGE",
            "ANDROID_HOMEPAGE_OTHER_GAMES",
            "MOBILE_HOMEPAGE_LIVE_MATCH",
            "ANDROID_HOMEPAGE_EPOZ_QAZAN"
        )
    }
}
