/*
 * Holds the state behind a live event detail screen: it turns a tab title into a one-shot
 * selection signal, loads stream data through the repository, and builds the tab and fragment
 * lists for the market pager. Market group ids come from the event's markets looked up in the
 * shared config and are sorted by group priority. buildMarketFragments fills marketGroupIds, which
 * buildTabTitles then reads, so fragments and titles stay in step only when the fragments are
 * built first. IMG streaming is a two-step chain, an auth request and then a URL request, that
 * ends in the streamUrl event.
 */
package app.livedetail

import app.velderio.eventdetail.EventHeaderController
import app.ui.tabs.MarketFilter
import tabs.TabSelectedListener
import app.livestream.LiveStreamRepository
import app.resources3.LayoutIds
import app.velderio.tabs.MarketTabItem
import app.velderio.tabs.MarketTabItemLite
import app.util2.SingleLiveEvent
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.milavo.android.models.Event
import com.milavo.android.models.Market
import com.milavo.domain.util.Resource
import com.milavo.android.network.responses.BetRadarLiveStreamResponse
import com.milavo.android.network.requests.IMGStreamUrlRequest
import com.milavo.android.network.responses.IMGStreamAuthResponse
import com.milavo.android.ui.scenes.velderio.eventdetail.livedetail.markets.EventLiveMarketFragment
import com.milavo.android.ui.scenes.velderio.eventdetail.livedetail.mostplayed.EventLiveMostPlayedFragment
import com.milavo.android.utils.Utils
import com.milavo.android.utils.manager.VeldeRioManager
import com.milavo.presentation.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Vector
import javax.inject.Inject

@HiltViewModel
class EventLiveDetailViewModel @Inject constructor(
    private val dataSource: LiveStreamRepository
) : BaseViewModel() {

    var event: Event? = null

    var pageIndex: Int = 0
    /**
     * Starts at -1 and is changed only by the listener from createMarketTabListener;
     * buildMarketFragments uses it for the second page.
     */
    var selectedMarketGroupId: Int = -1
    var tabItems: ArrayList<MarketTabItem> = ArrayList()
    var filterItems: ArrayList<MarketTabItemLite> = ArrayList()
    var marketGroupIds: ArrayList<Int> = ArrayList()
    private val configManager = VeldeRioManager.getInstance()

    /**
     * The same Vector is cleared and refilled on each build, so any caller still holding it sees
     * the new contents.
     */
    var marketFragments: Vector<Fragment> = Vector()
    private var misliTvSelected: SingleLiveEvent = SingleLiveEvent()
    private var defaultTabSelected: SingleLiveEvent = SingleLiveEvent()
    private var gameInfoSelected: SingleLiveEvent = SingleLiveEvent()
    private var liveStreamSelected: SingleLiveEvent = SingleLiveEvent()
    private var statisticsSelected: SingleLiveEvent = SingleLiveEvent()
    private var bettingMarketsSelected: SingleLiveEvent = SingleLiveEvent()
    private var mostPlayedSelected: SingleLiveEvent = SingleLiveEvent()
    var mostPlayedFragments: Vector<Fragment> = Vector()
    var mostPlayedFragment: EventLiveMostPlayedFragment? = null
    var secondMostPlayedFragment: EventLiveMostPlayedFragment? = null
    private var streamUrl: SingleLiveEvent = SingleLiveEvent()
    private var loadingState: MutableLiveData<Resource<BetRadarLiveStreamResponse>> = MutableLiveData()
    var eventHandler: EventHeaderController = EventHeaderController()
    /**
     * Not read or written by any method here.
     */
    var activeTab: Int = 1

    fun getMisliTvSelected(): LiveData<Any> = misliTvSelected

    fun getDefaultTabSelected(): LiveData<Any> = defaultTabSelected

    fun getGameInfoSelected(): LiveData<Any> = gameInfoSelected

    fun getLiveStreamSelected(): LiveData<Any> = liveStreamSelected

    fun getStatisticsSelected(): LiveData<Any> = statisticsSelected

    fun getBettingMarketsSelected(): LiveData<Any> = bettingMarketsSelected

    fun getMostPlayedSelected(): LiveData<Any> = mostPlayedSelected

    fun getStreamUrl(): LiveData<Any> = streamUrl

    fun getLoadingState(): LiveData<Resource<BetRadarLiveStreamResponse>> = loadingState

    /**
     * Stores the event, then sets true on the one signal whose title equals type; an empty string
     * selects the default tab, and null or an unknown title fires nothing.
     */
    fun selectTab(type: String?, event: Event?) {
        this.event = event

        when (type) {
            "Oyun Gedişatı" -> {
                gameInfoSelected.value = true
            }

            "" -> {
                defaultTabSelected.value = true
            }

            "Əmsallar" -> {
                bettingMarketsSelected.value = true
            }

            "Ən çox oynanan" -> {
                mostPlayedSelected.value = true
            }

            "Statistika" -> {
                statisticsSelected.value = true
            }

            "Canlı oyun yayımı" -> {
                liveStreamSelected.value = true
            }

            "Misli TV" -> {
                misliTvSelected.value = true
            }
        }
    }

    fun fetchData(eventId: String?) {
        // A null eventId throws here; the repository reports its result by setting loadingState,
        // which getLoadingState exposes.
        dataSource.getBetRadarStream(eventId!!, this.loadingState)
    }

    fun requestImgAuth() {
        // Only a SUCCESS result with data continues to the URL request; any other result ends the
        // chain without a signal.
        dataSource.getImgStreamAuth {
            if (it.status == Resource.Status.SUCCESS) {
                it.data?.let {
                    requestStreamUrl(it)
                }
            }
        }
    }

    private fun requestStreamUrl(imgAuthData: IMGStreamAuthResponse) {
        // Needs event to be set, for example by selectTab, before the auth reply arrives; a null
        // event throws here.
        val streamUrlParams = IMGStreamUrlRequest(imgAuthData, event!!.imgStream.id)

        dataSource.getImgStreamUrl(streamUrlParams) {
            if (it.status == Resource.Status.SUCCESS) {
                // A missing response or a null hlsUrl leaves streamUrl unchanged.
                it.data?.let { imgStreamUrlResponse ->
                    imgStreamUrlResponse.hlsUrl?.let { streamUrl ->
                        this.streamUrl.value = streamUrl
                    }
                }
            }
        }
    }


    /**
     * Returns the group ids of every distinct market type key in the event, unsorted because they
     * come from a HashSet. It returns an empty list when the config is not loaded or the event has
     * no market map.
     */
    fun collectMarketIds(): ArrayList<Int> {
        val allGroups = hashSetOf<Int>()
        val markets = arrayListOf<String>()

        if (configManager.isConfigLoaded()) {
            val marketToGroup = event?.marketsById ?: return arrayListOf()

            for ((_, value) in marketToGroup) {
                val market = value as Market
                val marketKey = market.type?.key

                // markets records type keys already handled, so each key's group lookups are added
                // only once.
                if (!markets.contains(marketKey)) {
                    market.type?.key?.let { markets.add(it) }
                    // A market type whose config entry has null marketLookups throws here.
                    val marketGroupList = configManager.getConfig().getMarket(market.type?.key).marketLookups!!
                    allGroups.addAll(marketGroupList)
                }
            }
        }
        return ArrayList(allGroups)
    }

    /**
     * Returns null when the config is not ready or the event has no markets; otherwise it returns
     * group ids sorted by priority and mapped to descriptions.
     */
    fun buildMarketGroupMap(): HashMap<Int, String?>? {
        val allGroups = hashSetOf<Int>()

        if (configManager.isConfigLoaded() && configManager.getConfig() != null) {
            val marketToGroup = event?.marketsById ?: return null

            for ((_, value) in marketToGroup) {
                val market = value as Market
                val marketKey = market.type?.key
                // Markets with no type key are skipped rather than looked up in the config.
                if( marketKey.isNullOrEmpty() ) continue

                val marketGroupList = configManager.getConfig().getMarket(marketKey).marketLookups!!
                allGroups.addAll(marketGroupList)
            }

            val groupIds = ArrayList(allGroups)

            if (configManager.getConfig() != null) {
                // Ascending priority: groups 7 (priority 3) and 4 (priority 1) end up as [4, 7].
                // Ties keep the HashSet's arbitrary order.
                groupIds.sortWith { id1, id2 ->
                    val priority1 = configManager.getConfig().getMarketGroup(id1).priority
                    val priority2 = configManager.getConfig().getMarketGroup(id2).priority
                    priority1.compareTo(priority2)
                }
            }

            return buildMarketGroupDescriptions(groupIds)
        }

        return null
    }

    // Maps each market group id to its description, keeping the list order.
    fun buildMarketGroupDescriptions(groupIds: ArrayList<Int>): LinkedHashMap<Int, String?> {
        val marketGroupMap = LinkedHashMap<Int, String?>()

        for (i in groupIds) {
            var group = configManager.getConfig().getMarketGroup(i);
            marketGroupMap[i] = group.description
        }

        return marketGroupMap
    }

    /**
     * Page order is -2, then the currently selected group, then each sorted group id; with groups
     * [4, 7] and no selection that gives [-2, -1, 4, 7].
     */
    fun buildMarketFragments( filter:MarketFilter ): Vector<Fragment> {
        marketGroupIds = collectMarketIds()
        sortMarketGroupIds()
        marketFragments.clear()

        marketFragments.add(EventLiveMarketFragment.newInstance(-2, event, filter))
        marketFragments.add(EventLiveMarketFragment.newInstance(selectedMarketGroupId, event, filter))

        for( marketGroupId in marketGroupIds ) {
            marketFragments.add(EventLiveMarketFragment.newInstance(marketGroupId, event, filter))
        }

        return marketFragments
    }

    fun buildTabItems(): ArrayList<MarketTabItem>? {
        val marketGroupMap = buildMarketGroupMap() ?: return null
        tabItems = ArrayList()

        // The two fixed ids, -2 and -1, lead the list, as in the fragment pager; they are followed
        // by group ids in map order, which is priority order.
        tabItems.add(MarketTabItem(-2, null, true))
        tabItems.add(MarketTabItem(-1, null, true))

        for ((key, _) in marketGroupMap) {
            tabItems.add(MarketTabItem(key, null, true))
        }

        return tabItems
    }

    /**
     * The two fixed titles line up with the two fixed pages; the rest follow marketGroupIds, so
     * they are empty or stale until buildMarketFragments has run.
     */
    fun buildTabTitles(): ArrayList<String?> {
        val tabTitles = arrayListOf<String?>()
        tabTitles.add(Utils.getResourceString(LayoutIds.marketsTitle))
        tabTitles.add(Utils.getResourceString(LayoutIds.groupsTitle))

        for (tabItem in marketGroupIds) {
            var group = configManager.getConfig().getMarketGroup(tabItem)
            tabTitles.add(group.description)
        }
        return tabTitles
    }

    fun buildFilterItems(): ArrayList<MarketTabItemLite> {
        filterItems = ArrayList()
        // Two fixed filter entries with ids 0 and 1.
        filterItems.add(MarketTabItemLite(0, null, true))
        filterItems.add(MarketTabItemLite(1, null, true))
        return filterItems
    }

    fun buildStatTitles(): ArrayList<String?> {
        val arrayList = arrayListOf<String?>()
        arrayList.add(Utils.getResourceString(LayoutIds.statsTitle))
        arrayList.add(Utils.getResourceString(LayoutIds.statsDetailTitle))
        return arrayList
    }

    // Orders the market group ids by their configured priority.
    fun sortMarketGroupIds() {
        val config = configManager.getConfig()
        // The list is sorted in place, so marketGroupIds itself ends up ordered.
        val groupIds = marketGroupIds

        if (config != null && groupIds != null) {
            groupIds.sortWith { id1, id2 ->
                val priority1 = config.getMarketGroup(id1).priority
                val priority2 = config.getMarketGroup(id2).priority
                priority1.compareTo(priority2)
            }
        }
    }

    fun loadMostPlayedFragments(): Vector<Fragment> {
        // Returns a fresh empty Vector without clearing mostPlayedFragments, so earlier fragments
        // stay stored when event is null.
        if (event == null) return Vector()
        mostPlayedFragments.clear()
        // Two separate instances are built from the same event, and each is also kept in its own
        // field for direct access.
        val fragment = EventLiveMostPlayedFragment.newInstance(event!!)
        mostPlayedFragment = fragment as? EventLiveMostPlayedFragment
        mostPlayedFragments.add(fragment)
        val secondFragment = EventLiveMostPlayedFragment.newInstance(event!!)
        secondMostPlayedFragment = secondFragment as? EventLiveMostPlayedFragment
        mostPlayedFragments.add(secondFragment)
        return mostPlayedFragments
    }

    fun createMarketTabListener(): TabSelectedListener<Int?> {
        return object : TabSelectedListener<Int?> {
            override fun onTabSelected(item: Int?) {
                // A null selection is ignored, so the last selected group id stays in effect.
                if (item != null) {
                    selectedMarketGroupId = item
                }
            }
        }
    }

    // Selections on this tab need no handling.
    fun createNoOpTabListener(): TabSelectedListener<Int?> {
        return TabSelectedListener<Int?> { }
    }

}
