/*
 * Holds the state of an event detail screen: the current event, the tab list built for it, and
 * LiveData for odds, performance and the header. Callers must set the event with setCurrentEvent
 * or updateEvent before calling createTabFragments, loadPerformance or updateHeader, because these
 * read currentEvent. updateHeader dereferences it with !!, and createTabFragments returns null
 * without it. createTabFragments refills three parallel lists and records the first tab's screen
 * type, which releaseInactiveStreams later compares against to stop video in the other tabs. All
 * header changes go through one EventHeaderController instance.
 */
package app.velderio.eventdetail

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.material.appbar.AppBarLayout
import com.milavo.android.MyApplication
import com.milavo.android.models.Event
import com.milavo.android.models.EventDetailHeaderItem
import com.milavo.android.models.Performance
import com.milavo.domain.util.Resource
import com.milavo.android.ui.scenes.velderio.eventdetail.livedetail.livechat.LiveChatFragment
import com.milavo.android.ui.scenes.velderio.eventdetail.livedetail.statistics.LiveDetailContentFragment
import com.milavo.android.utils.Utils
import com.milavo.android.utils.helpers.AppConfigHelper
import com.milavo.android.utils.helpers.WidgetPageLoader
import com.milavo.android.utils.manager.CouponManager
import com.milavo.android.utils.manager.VeldeRioManager
import com.milavo.presentation.base.BaseViewModel
import app.coupon3.CouponService
import dagger.hilt.android.lifecycle.HiltViewModel
import app.extensions.valueOrDefault
import app.livescore.LiveScoreService
import app.velderio.tabs.SportsTabTextItem
import java.util.Vector
import javax.inject.Inject

@HiltViewModel
class EventDetailViewModel @Inject constructor(
    private val veldeRioRemoteDataSource: CouponService,
    private val statisticRepository: LiveScoreService
) :BaseViewModel() {

    private var currentEvent: Event? = null
    /**
     * Starts as the first tab's label and is overwritten by createTabFragments with the first
     * built tab's screen type.
     */
    private var screenType: String = "\u018fmsallar"
    /**
     * Handed to getOddsById in loadStatistics; observers reach it through getStatisticsLiveData.
     */
    private var statisticsLiveData: MutableLiveData<Resource<out Any>> = MutableLiveData()
    private var headerLiveData: MutableLiveData<Any?> = MutableLiveData()
    private val performanceLiveData: MutableLiveData<Resource<Performance>> = MutableLiveData()
    /**
     * tabItems, tabTitles and fragments are parallel, so index i in each describes the same tab;
     * they must be cleared and appended together.
     */
    private val tabItems = ArrayList<SportsTabTextItem>()
    private val tabTitles = ArrayList<String>()
    private val fragments = Vector<Fragment>()
    private val veldeRioManager: VeldeRioManager = VeldeRioManager.getInstance()
    private val extraItems = mutableListOf<Any>()
    private val headerController = EventHeaderController()

    fun loadStatistics(eventId: Int){
        veldeRioRemoteDataSource.getOddsById(
            eventId,
            statisticsLiveData
        )
    }

    fun loadPerformance(eventId: Int){
        // Without an event, or with no sport type, no request is made.
        if (currentEvent?.sportType == null) {
            return
        }
        // Only soccer events fetch performance; every other sport does nothing.
        when (currentEvent?.sportType) {
            "SOCCER", -> {
                // Skip the request while the cached performance is still up to date
                if (performanceLiveData.value != null && (performanceLiveData.value as Resource<*>?)?.data as Performance? != null && (performanceLiveData.value as Resource<*>?)?.data.let { it as? Performance }?.isUpToDate == true) {
                    return
                }
                // Otherwise the repository is given performanceLiveData to fill for this event id.
                statisticRepository.fetchScore(eventId, performanceLiveData)
            }
            else -> {
            }
        }
    }

    // Rebuilds the detail tabs for the current event; returns null when no event is set
    fun createTabFragments(): Vector<Fragment>? {
        if (currentEvent == null)
            return null
        // Clearing first keeps repeated calls from appending duplicate tabs.
        tabTitles.clear()
        tabItems.clear()
        fragments.clear()
        val eventId = currentEvent!!.id
        // Looked up once and reused by the first, statistics and tracker tab checks.
        val isExcluded = VeldeRioManager.getInstance().isExcludedMatchStat(eventId)
        // The order of the blocks below fixes the tab order. The first tab and the statistics tab
        // share one condition: a positive betRadarId, a supported sport and no exclusion.
        if (currentEvent!!.betRadarId > 0) {
            if (Utils.isAnySupportedSport(currentEvent!!.sportType) && !isExcluded) {
                val allTab: Fragment = LiveDetailContentFragment.newInstance("\u018fmsallar", currentEvent)
                if (allTab.isAdded().not()) {
                    fragments.add(allTab)
                    tabItems.add(SportsTabTextItem("\u018fmsallar"))
                    tabTitles.add("\u018fmsallar")
                }
            }
        }
        val topTab: Fragment = LiveDetailContentFragment.newInstance("\u018fn \u00e7ox oynanan", currentEvent)
        if (topTab.isAdded().not()) {
            val submenuFilters = AppConfigHelper.subMenuFilters
            // Skipped for sport types listed in the sub-menu filters; a null sport type is checked
            // as the empty string.
            if (!submenuFilters.contains(currentEvent?.sportType.orEmpty())) {
                fragments.add(topTab)
                tabItems.add(SportsTabTextItem("\u018fn \u00e7ox oynanan"))
                tabTitles.add("\u018fn \u00e7ox oynanan")
            }
        }

        if (currentEvent!!.liveStream) {
            val liveBroadcastTab: Fragment = LiveDetailContentFragment.newInstance("Canl\u0131 oyun yay\u0131m\u0131", currentEvent)
            if (liveBroadcastTab.isAdded().not()) {
                fragments.add(liveBroadcastTab)
                tabItems.add(SportsTabTextItem("Canl\u0131 oyun yay\u0131m\u0131"))
                tabTitles.add("Canl\u0131 oyun yay\u0131m\u0131")
            }
        }
        // Added only when the TV URL is non-null and non-empty.
        if (currentEvent!!.misliTVUrl != null && currentEvent!!.misliTVUrl.length != 0) {
            val tvTab: Fragment = LiveDetailContentFragment.newInstance("Misli TV", currentEvent)
            if (tvTab.isAdded().not()) {
                fragments.add(tvTab)
                tabItems.add(SportsTabTextItem("Misli TV"))
                tabTitles.add("Misli TV")
            }
        }
        if (currentEvent!!.betRadarId > 0) {
            if (Utils.isAnySupportedSport(currentEvent!!.sportType) && !isExcluded) {
                val statisticTab: Fragment = LiveDetailContentFragment.newInstance("Statistika", currentEvent)
                if (statisticTab.isAdded().not()) {
                    fragments.add(statisticTab)
                    tabItems.add(SportsTabTextItem("Statistika"))
                    tabTitles.add("Statistika")
                }
            }
        }
        if (currentEvent!!.betRadarId > 0) {
            // Unlike the statistics tab, this one needs a team sport rather than any supported
            // sport.
            if (Utils.isTeamSport(currentEvent!!.sportType) && !isExcluded) {
                val gameTrackerTab: Fragment = LiveDetailContentFragment.newInstance("Oyun Gedi\u015fat\u0131", currentEvent)
                if (gameTrackerTab.isAdded().not()) {
                    fragments.add(gameTrackerTab)
                    tabItems.add(SportsTabTextItem("Oyun Gedi\u015fat\u0131"))
                    tabTitles.add("Oyun Gedi\u015fat\u0131")
                }
            }
        }
        if (currentEvent!!.betRadarId > 0) {
            val appConfigHelper = AppConfigHelper
            // The chat tab needs a positive betRadarId, and both config flags must be true after
            // valueOrDefault.
            if (appConfigHelper.obsalioEnabled.valueOrDefault() && appConfigHelper.optionalFlag.valueOrDefault()) {
                val liveChatTab: Fragment = LiveChatFragment.create(currentEvent)
                if (liveChatTab.isAdded().not()) {
                    fragments.add(liveChatTab)
                    tabItems.add(SportsTabTextItem("Canl\u0131 S\u00f6hb\u0259t"))
                    tabTitles.add("Canl\u0131 S\u00f6hb\u0259t")
                    // Chat is the last block, so a size of 1 here means chat is the only tab
                    // overall, and the header switches to chat-only mode.
                    if (fragments.size == 1) {
                        showLiveChatOnly()
                    }
                }
            }
        }
        // With no tabs the header is hidden and screenType keeps its previous value. Otherwise it
        // takes the first tab's screen type only when that tab is a LiveDetailContentFragment; for
        // example, it stays unchanged when chat is the only tab.
        if (fragments.size == 0) {
            headerController.setHeaderVisible(false)
        } else {
            val firstFragment: Fragment = fragments[0]
            if (firstFragment is LiveDetailContentFragment) {
                screenType = firstFragment.screenType
            }
        }
        return fragments
    }

    fun findFragmentByScreenType(type: String): Fragment? {
        // Searches the fragments held by the current activity's fragment manager, not the list
        // built here, and returns the first LiveDetailContentFragment whose screen type matches,
        // or null.
        return MyApplication.currentActivity.supportFragmentManager.fragments
            .filterIsInstance<LiveDetailContentFragment>()
            .find { it.screenType == type }
    }

    /**
     * Returns the internal list, not a copy, so callers see its contents change on the next
     * rebuild.
     */
    fun getTabItems(): ArrayList<SportsTabTextItem> {
        return tabItems
    }

    fun getTabTitles(): ArrayList<String> {
        return tabTitles
    }

    fun getScreenType(): String {
        return screenType
    }

    fun getChangeResult(): LiveData<*> {
        return CouponManager.getInstance().getCouponChangedLiveData()
    }

    fun getCurrentEvent(): Event? {
        return currentEvent
    }

    fun getStatisticsLiveData(): MutableLiveData<Resource<out Any>> {
        return statisticsLiveData
    }

    fun getVeldeRioManager(): VeldeRioManager {
        return veldeRioManager
    }

    fun getPerformanceLiveData(): MutableLiveData<Resource<Performance>> {
        return performanceLiveData
    }

    fun getHeaderLiveData(): MutableLiveData<Any?> {
        return headerLiveData
    }

    fun getVeldeRioUpdatesLiveData(): LiveData<Resource<Int>> {
        @Suppress("UNCHECKED_CAST")
        return veldeRioManager.getLiveData() as LiveData<Resource<Int>>
    }

    fun getHeaderController(): EventHeaderController {
        return headerController
    }

    fun releaseInactiveStreams() {
        // The TV tab is released unless it is the recorded screenType; screenType is set only by
        // createTabFragments, to the first tab.
        if (screenType != "Misli TV") {
            (findFragmentByScreenType(
                "Misli TV"
            ) as? LiveDetailContentFragment)?.releaseMisliTv()
        }

        // Unless it is the recorded screenType, the broadcast tab has its stream released and its
        // web view player paused.
        if (screenType != "Canl\u0131 oyun yay\u0131m\u0131") {
            (findFragmentByScreenType(
                "Canl\u0131 oyun yay\u0131m\u0131"
            ) as? LiveDetailContentFragment)?.let { fragment ->
                fragment.releaseLiveStream()
                fragment.pauseWebViewPlayer()
            }
        }
    }

    fun setCurrentEvent(event: Event?){
        currentEvent = event
    }

    fun updateEvent(event: Event, loader: WidgetPageLoader?) {
        currentEvent = event
        // Binding and visibility come before updateHeader, which relies on currentEvent being
        // assigned just above.
        headerController.bindEvent(loader, event)
        // The header controller is shown only for soccer events and is gone for every other sport.
        headerController.setVisibility(
            if (event.sportType == "SOCCER") View.VISIBLE else View.GONE
        )
        updateHeader()
    }

    fun updateHeader(){
        // Requires currentEvent to be set, because !! throws when it is null.
        val league = veldeRioManager.getLeague(currentEvent!!.leagueId)
        // League name, event name and info fill the header; the other arguments are fixed, and
        // headerLiveData is passed so the item shares this ViewModel's LiveData.
        headerController.setHeaderItem(
            EventDetailHeaderItem(
                league.name,
                currentEvent?.name,
                currentEvent?.info,
                null,
                false,
                0L,
                headerLiveData
            )
        )
    }

    fun setHeaderMode(modeToCollapse: Int){
        headerController.setMode(modeToCollapse)
    }

    /**
     * Hides the live chat toggle, fixes the app bar so it does not scroll, and marks the header as
     * chat-only.
     */
    fun showLiveChatOnly() {
        headerController.setLiveChatVisibility(View.GONE)
        headerController.setMode(AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL)
        headerController.setChatOnly(true)
    }
}
