/*
 * Holds the state of a most-played events screen. It loads events through the instant-bet data
 * source into resultLiveData, builds ordered sport tabs from a map of sport type to Long lists,
 * and compares odds between loads to mark each outcome's trend. It also passes coupon events to
 * the shared CouponManager, which either removes an outcome or adds it. The stored bettingPhase,
 * sportType and timeBucket fields drive reloadEvents and the auto-refresh loop, so set them before
 * either runs. previousOdds persists across computeOddsChanges calls until clearPreviousOdds.
 */
package app.di.mostplayed

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.coupon.period.BroadcastPhase
import app.coupon.period.TrendDirection
import app.coupon2.CouponsRemoteDataSource
import app.data.InstantBetRemoteDataSource
import app.extensions.orDefault
import app.extensions.valueOrDefault
import app.resources3.LayoutIds
import com.milavo.android.models.Event
import com.milavo.android.models.EventResponse
import com.milavo.android.models.Outcome
import com.milavo.android.models.TopsResponse
import com.milavo.domain.util.Resource
import com.milavo.android.network.requests.EventMarketsRequest
import com.milavo.android.utils.Utils
import com.milavo.android.utils.manager.CouponManager
import com.milavo.android.utils.manager.VeldeRioManager
import com.milavo.presentation.base.BaseViewModel
import com.milavo.presentation.remote.model.valdalin.SportTabUiModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@HiltViewModel
class MostPlayedViewModel @Inject constructor(
    private val instantBetRemoteDataSource: InstantBetRemoteDataSource,
    private val couponsRemoteDataSource: CouponsRemoteDataSource
) : BaseViewModel() {

    private val logTag = "MostPlayedAutoRefresh"

    /**
     * Holds the running refresh loop so stopAutoRefresh can cancel it; startAutoRefresh stops any
     * earlier loop first, so this class runs at most one at a time.
     */
    private var refreshJob: Job? = null
    var autoRefreshActive = false

    var pendingUpdate = false
    var visible = false

    private val _resultLiveData = MutableLiveData<Resource<*>>()
    val resultLiveData: LiveData<Resource<*>>
        get() = _resultLiveData
    /**
     * Each read asks the CouponManager singleton again rather than caching the LiveData.
     */
    val changeResultLiveData
        get() = CouponManager.getInstance().getCouponChangedLiveData()
    val previewLiveData = MutableLiveData<Resource<*>>()

    val betManager = CouponManager.getInstance()
    private val sportsConfigManager = VeldeRioManager.getInstance()

    val sportTabs = mutableListOf<SportTabUiModel>()
    /**
     * Written only by buildSportTabs and read by dropInvalidTimeBucket and getEventsForSport;
     * allEvents is the sorted, de-duplicated union of every list in eventsBySport.
     */
    private var eventsBySport: Map<String, List<Long>> = emptyMap()
    private var allEvents: List<Long> = emptyList()

    /**
     * Sets sportId in fetches (LIVE gives 1, otherwise 0), the refresh interval, and whether
     * buildSportTabs adds the all-sports tab.
     */
    var bettingPhase = BroadcastPhase.PRE

    var sportType: String? = null
    var timeBucket: Long? = null

    /**
     * Last odd seen for each outcome, keyed by buildOutcomeKey; this is the baseline that the next
     * computeOddsChanges call compares against.
     */
    private val previousOdds = mutableMapOf<String, Double>()

    /**
     * A missing odd counts as 0.0. For example, stored 1.8 and new 2.1 give UP; a key seen for the
     * first time gives SAME; a null odd after 1.5 gives DOWN. The new odd is stored after the
     * comparison, so a duplicate key later in the same list is compared with the earlier entry.
     */
    fun computeOddsChanges(list: List<TopsResponse>): Map<String, TrendDirection> {
        val result = mutableMapOf<String, TrendDirection>()

        list.forEach { event ->
            val key = buildOutcomeKey(
                event.event.id,
                event.event.market.id,
                event.event.market.outcome.no
            )

            val currentOdd = event.event.market.outcome.odd ?: 0.0
            val prevOdd = previousOdds[key]

            val trend = when {
                prevOdd == null -> TrendDirection.SAME
                currentOdd > prevOdd -> TrendDirection.UP
                currentOdd < prevOdd -> TrendDirection.DOWN
                else -> TrendDirection.SAME
            }

            previousOdds[key] = currentOdd
            result[key] = trend
        }

        return result
    }

    fun buildOutcomeKey(
        eventId: Int?,
        marketId: Int?,
        outcomeNo: Int?
    ): String {
        // Null ids appear literally in the key, so ids 5, null and 1 give "5_null_1".
        return "${eventId}_${marketId}_${outcomeNo}"
    }

    /**
     * If the coupon manager already holds this event and market, the outcome is added at once;
     * otherwise the market is requested and updateMarketOutcome adds it later in the callback.
     */
    fun applyOutcomeUpdate(event: EventResponse) {
        if (isOutcomeCached(event)) {
            val outcome = Outcome()

            outcome.no = event.market.outcome.no.orDefault()
            outcome.odd =
                (event.market.outcome.odd.valueOrDefault()).toFloat()
            // Current and previous odds both come from the same incoming odd.
            outcome.setPrevious(event.market.outcome.odd?.toFloat() ?: 0f)

            betManager.addOutcomeForSelection(
                event.sportType,
                event.id.orDefault(),
                event.market.id.orDefault(),
                outcome,
                false
            )
        } else {
            // A single-item request for this event's market type and subType.
            val marketRequestModels = arrayListOf<Any?>()
            marketRequestModels.add(
                EventMarketsRequest(
                    event.id,
                    event.market?.type,
                    event.market?.subType
                )
            )

            // Expects the response data to be an ArrayList of Event; a null list is ignored by
            // updateMarketOutcome.
            couponsRemoteDataSource.getEventsMarkets(marketRequestModels) { resource ->
                @Suppress("UNCHECKED_CAST")
                updateMarketOutcome(event, (resource as Resource<*>).data as ArrayList<Event>?)
            }
        }
    }

    fun clearPreviousOdds() {
        previousOdds.clear()
    }

    fun reloadEvents() {
        this.fetchEvents(
            sportId = if (bettingPhase == BroadcastPhase.LIVE) 1 else 0,
            sportType = sportType,
            timeBucket = timeBucket
        )
    }

    /**
     * A false isTop updates or adds the outcome; a true isTop removes it through addToCoupon.
     */
    fun routeCouponEvent(
        isTop: Boolean,
        couponEvent: EventResponse
    ) {
        if (!isTop) {
            applyOutcomeUpdate(couponEvent)
        } else {
            addToCoupon(couponEvent)
        }
    }

    fun updateMarketOutcome(
        betStatsResponse: EventResponse,
        events: ArrayList<Event>?
    ) {
        // A null or empty response adds nothing.
        if (events.isNullOrEmpty()) {
            return
        }

        // Only the first returned event is searched for the market.
        val event = events[0]
        val market = event.getMarketById(betStatsResponse.market?.id.orDefault())
        val outcome = sportsConfigManager.getOutcome(
            market,
            betStatsResponse.market?.outcome?.no.orDefault()
        )

        // Adds the outcome only when both the market and the outcome are found.
        if (market != null && outcome != null) {
            CouponManager.getInstance().addOutcome(event, market, outcome, false)
        }
    }

    /**
     * For example, {"a": [3, 1], "b": [1, 2]} gives [1, 2, 3], and a null map gives an empty list.
     */
    fun flattenEvents(eventsBySport: Map<String, List<Long>>?): List<Long> {
        return eventsBySport?.values
            ?.flatten()
            ?.distinct()
            ?.sorted()
            ?: emptyList()
    }

    /**
     * Despite its name, this removes the outcome identified by event, market and outcome number;
     * missing ids fall back to orDefault values.
     */
    fun addToCoupon(betStatsResponse: EventResponse) {
        CouponManager.getInstance()
            .removeOutcome(
                betStatsResponse.id.orDefault(),
                betStatsResponse.market?.id.orDefault(),
                betStatsResponse.market?.outcome?.no.orDefault()
            )
    }

    fun fetchEvents(
        sportId: Int?,
        sportType: String?,
        timeBucket: Long?,
    ) {
        // Loading is posted synchronously, before the coroutine starts, and the request's result
        // then replaces it.
        _resultLiveData.value = Resource.loading(null)

        viewModelScope.launch {
            val result = instantBetRemoteDataSource.requestResource(
                sportId.orDefault(),
                sportType,
                timeBucket,
            )
            _resultLiveData.value = result
        }
    }

    /**
     * Clears a timeBucket that the current sport's list does not contain. For example, timeBucket
     * 30 with list [15, 60] becomes null. A null sportType checks against the union of all sports.
     */
    fun dropInvalidTimeBucket() {
        val eventsForSport = if (sportType == null) {
            allEvents
        } else {
            eventsBySport[sportType] ?: emptyList()
        }

        if (timeBucket != null && eventsForSport.contains(timeBucket).not()) {
            timeBucket = null
        }
    }

    fun getEventsForSport(sportType: String?): List<Long> {
        return if (sportType == null) {
            allEvents
        } else {
            eventsBySport[sportType] ?: emptyList()
        }
    }

    /**
     * Stores the map for later lookups, then rebuilds sportTabs: an optional all-sports tab
     * followed by tabs for configured sports sorted by priority.
     */
    fun buildSportTabs(eventsBySport: Map<String, List<Long>>?) {
        this.eventsBySport = eventsBySport ?: emptyMap()
        this.allEvents = flattenEvents(eventsBySport)

        sportTabs.clear()

        // Only the PRE phase gets an all-sports tab with a null sportType.
        if (bettingPhase == BroadcastPhase.PRE) {
            sportTabs.add(
                SportTabUiModel(
                    sportType = null,
                    title = Utils.getResourceString(LayoutIds.allSportsLabel),
                    iconRes = null,
                    bettingPhase = bettingPhase.name
                )
            )
        }

        // Sport types missing from the VeldeRioManager config get no tab.
        eventsBySport?.keys?.forEach { sportType ->
            val sport = VeldeRioManager.getInstance().config?.sports?.get(sportType) ?: return@forEach

            sportTabs.add(
                SportTabUiModel(
                    sportType = sportType,
                    title = sport.sportName.orEmpty(),
                    iconRes = sport.preSelectedPath,
                    bettingPhase = bettingPhase.name,
                    priority = sport.prePriority.orDefault()
                )
            )
        }

        // sortedWith is stable, so tabs with equal priority keep the map's key order; the
        // all-sports tab goes back at index 0.
        val allSportTab = sportTabs.firstOrNull { it.sportType == null }

        val sortedTabs = sportTabs
            .filter { it.sportType != null }
            .sortedWith(PriorityComparator())

        sportTabs.clear()
        allSportTab?.let { sportTabs.add(it) }
        sportTabs.addAll(sortedTabs)
    }

    /**
     * Sorts tabs in ascending order of priority.
     */
    class PriorityComparator : Comparator<SportTabUiModel> {
        override fun compare(
            first: SportTabUiModel,
            second: SportTabUiModel,
        ) = compareValues(first.priority, second.priority)
    }

    fun isOutcomeCached(betStatsResponse: EventResponse): Boolean {
        if (betManager.hasEvent(
                betStatsResponse.sportType, betStatsResponse.id ?: 0
            )
        ) {
            return betManager.hasMarket(
                betStatsResponse.sportType,
                betStatsResponse.id ?: 0,
                betStatsResponse.market?.id ?: 0
            )
        }
        return false
    }

    /**
     * The first fetch happens one interval after the start, not immediately. Each tick reads the
     * current sportType and timeBucket, but the interval is fixed when the loop starts, so a phase
     * change needs a restart to change it. The loop ends on cancel or when viewModelScope is
     * cleared.
     */
    fun startAutoRefresh() {
        stopAutoRefresh()

        val intervalMs = when (bettingPhase) {
            BroadcastPhase.PRE -> 60_000L
            BroadcastPhase.LIVE -> 30_000L
        }

        refreshJob = viewModelScope.launch {
            while (true) {
                delay(intervalMs)

                Log.d(
                    logTag,
                    "AutoRefresh FIRE -> tab=$bettingPhase " +
                            "sportType=$sportType timeBucket=$timeBucket"
                )

                fetchEvents(
                    sportId = if (bettingPhase == BroadcastPhase.LIVE) 1 else 0,
                    sportType = sportType,
                    timeBucket = timeBucket
                )
            }
        }
    }

    /**
     * ⛔ Auto-refresh dayandır
     */
    fun stopAutoRefresh() {
        Log.d(logTag, "AutoRefresh STOP")
        // Cancelling the job stops the loop at its next suspension, which is the delay.
        refreshJob?.cancel()
        refreshJob = null
        autoRefreshActive = false
    }
}
