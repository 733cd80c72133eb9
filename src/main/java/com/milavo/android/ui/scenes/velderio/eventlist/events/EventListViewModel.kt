/*
 * Builds the betting event list for the filters held by VeldeRioManager and publishes it to the
 * UI. A rebuild starts in emitEventsIfNeeded on the main thread. It refreshes the selected
 * sub-group markets, the default markets and the sub-group configs, then builds EventListItem rows
 * on Dispatchers.Default and compares a signature before writing eventListFlow and loadingState.
 * isLoadingLiveData and reloadPending keep rebuilds from overlapping: a request that arrives
 * during a build is replayed once when the build ends. Coupon changes arrive through
 * cartChangeObserver and patch only the changed events' outcome selections, and headerCache hands
 * back equal items from earlier builds so they keep their identity.
 */
package com.milavo.android.ui.scenes.velderio.eventlist.events

import android.util.Log
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.milavo.android.MyApplication
import com.milavo.android.models.ConfigMarket
import com.milavo.android.models.ConfigMarketSubGroup
import com.milavo.android.models.ConfigSubGroupMarket
import com.milavo.android.models.CouponEvent
import com.milavo.android.models.Event
import com.milavo.android.models.LeftMenuResponse
import com.milavo.android.models.Market
import com.milavo.android.models.MarketViewData
import com.milavo.android.models.Outcome
import com.milavo.android.utils.Prefs
import com.milavo.android.utils.ReminderWorker
import com.milavo.android.utils.helpers.AnalyticsTracker
import com.milavo.android.utils.helpers.FavoriteMarketHelper
import com.milavo.android.utils.helpers.FavouriteHelper
import com.milavo.android.utils.manager.CouponManager
import com.milavo.android.utils.manager.VeldeRioManager
import com.milavo.presentation.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import app.util.DateUtils
import drawables.EmptyStateIcons
import eventlist.content.buildEventListItems
import app.coupon.render.EventListItem
import app.coupon.render.EventUiMapper
import app.coupon.render.EventUiModel
import app.coupon.render.OccurrenceKeyCounter
import app.coupon.render.OutcomeItemFactory
import app.coupon.render.OutcomePageData
import app.coupon.render.OutcomeRowUiModel
import app.coupon.render.findEventForUi
import app.coupon.render.withPayloadSelection
import app.coupon.render.withSelectedOutcomes
import app.extensions.normalizedEvents
import app.extensions.stripPrefix
import java.util.Date
import java.util.concurrent.atomic.AtomicLong
import javax.inject.Inject
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.outcome.OutcomeButtonClickPayload
import ui.scroll.ScrollSynchronizer

/**
 * Hilt-injected with no constructor arguments; Prefs, VeldeRioManager and CouponManager are all
 * taken from their singletons.
 */
@HiltViewModel
class EventListViewModel @Inject constructor() : BaseViewModel() {

    /**
     * 5 seconds, that is 5000 ms; reloadEvents requests a server fetch at most once in this
     * window.
     */
    private val CACHE_TTL = 5.seconds.inWholeMilliseconds
    /**
     * Starts at 0, so on the first reloadEvents call the current time minus 0 exceeds 5000 ms and
     * a fetch is always requested.
     */
    private val lastLoadTime = AtomicLong(0L)
    private val prefs: Prefs = Prefs.getInstance()
    private val veldeRioManager: VeldeRioManager = VeldeRioManager.getInstance()
    /**
     * loadDefaultMarkets replaces this with a new list on each rebuild, before the background
     * build reads it through eventMarketsFor and countLeagues.
     */
    private var defaultMarkets = ArrayList<ConfigMarket>()

    /**
     * A hidden state with a zero icon and blank texts; resetEmptyState writes the same value back.
     */
    private val emptyStateLiveData = MutableLiveData(EmptyStateUi(false, 0, "", ""))
    val emptyState: LiveData<EmptyStateUi> = emptyStateLiveData
    /**
     * Written by the rebuild, by syncCartSelections, by toggleOutcome through compareAndSet, and
     * cleared by loadSelectedGroup when the filters change.
     */
    val eventListFlow = MutableStateFlow<List<EventListItem>>(emptyList())
    val eventsFlowHot = eventListFlow.asStateFlow()
    /**
     * asLiveData collects the state flow only while this LiveData has active observers.
     */
    val eventsLiveData: LiveData<List<EventListItem>> = eventsFlowHot.asLiveData()
    /**
     * Holds the output of buildEventListItems for the last emitted list and is cleared together
     * with eventListFlow.
     */
    private val loadingState = MutableStateFlow<List<Any>>(emptyList())
    val loadingFlowHot = loadingState.asStateFlow()
    /**
     * True while a rebuild is running; emitEventsIfNeeded reads it to defer new requests. It is
     * set through value, so it has to be written on the main thread.
     */
    private val isLoadingLiveData = MutableLiveData(false)
    /**
     * Exposed as highlightedToggled and set to true by toggleHighlightedEvents.
     */
    private val reloadSignal = MutableLiveData<Boolean>()
    private val refreshSignal = MutableLiveData<Boolean>()
    /**
     * favouriteSignal and dateSignal carry no data; they are posted with postValue only to notify
     * observers.
     */
    private val favouriteSignal = MutableLiveData<Unit>()
    private val dateSignal = MutableLiveData<Unit>()
    /**
     * A section key present here stops that league section's event rows from being added to the
     * main list; toggleSection adds and removes keys.
     */
    private val expandedSectionKeys = linkedSetOf<String>()
    /**
     * Handed to the UI as the click action that toggles a live-event reminder for a row.
     */
    val eventUiAction: (EventUiModel) -> Unit = { eventUi: EventUiModel -> toggleLiveNotification(eventUi) }
    private val dismissSwipeLayout by lazy { MutableLiveData<Unit>() }
    private val reloadRequest by lazy { MutableLiveData<Unit>() }

    /**
     * Runs whenever the coupon LiveData emits; init registers it with observeForever and onCleared
     * removes it.
     */
    private val cartChangeObserver = Observer<Boolean> {
        syncCartSelections()
    }

    /**
     * Configs for the selected market group, built by loadSelectedGroup and used by getEventRows
     * when the sport filter is not "ALL".
     */
    private var subGroupConfigs: List<SubGroupConfig> = emptyList()
    /**
     * Per-sport configs used in "ALL" mode, keyed "groupId_period_sportType". The synchronized
     * lazy mode only guards creation of the map.
     */
    private val subGroupConfigCache by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        linkedMapOf<String, List<SubGroupConfig>>()
    }
    /**
     * Maps event id to the encoded market and outcome selected in the coupon; syncCartSelections
     * diffs it against a fresh map to find changed events.
     */
    private var outcomeMap: Map<Int, Long> = emptyMap()
    /**
     * Keyed list items from earlier builds; cachedHeader returns the stored instance when a newly
     * built item is equal to it.
     */
    private val headerCache by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        linkedMapOf<String, EventListItem>()
    }

    /**
     * Evaluated once when the ViewModel is built. It is true when at least 30 days (2,592,000,000
     * ms) have passed since the stored date and the phase is not 1; a missing pref reads as 0, so
     * it is then true.
     */
    val showExplore: Boolean =
        (MyApplication.getCurrentDate().time - prefs.getLong(
            "EXPLORE_ROW_STEP_DATE",
            0L
        )) >= (30 * 24 * 60 * 60 * 1000L) && veldeRioManager.filters.bettingPhase != 1
    /**
     * The (group id, sport type, betting phase) triple of the last resolved configs; it stays null
     * until a group first resolves.
     */
    private var lastFilterKey: Triple<Int?, String?, Int?>? = null
    /**
     * Signature of the last emitted list; clearHeaderCache sets it to Long.MIN_VALUE so the next
     * build is emitted.
     */
    private var lastSignature = 0L
    private var selectedSubGroup: ConfigMarketSubGroup? = null
    /**
     * Markets of selectedSubGroup for the current sport and phase, set on each rebuild; when it is
     * null, eventMarketsFor returns an empty list.
     */
    private var subGroupMarkets: List<ConfigSubGroupMarket>? = null
    /**
     * Set when a rebuild is requested while another is running; cleared and replayed once loading
     * ends.
     */
    private var reloadPending = false
    /**
     * Counts the league headers added by the main loop in buildEventItems and is compared with the
     * banner's insert index; emitEventsIfNeeded resets it to 0 before each build.
     */
    private var leagueIndex = 0
    private var scrollSynchronizer: ScrollSynchronizer? = null
    /**
     * False until a build ends with an empty list; until then showEmptyState does nothing.
     */
    private var emptyStateAllowed = false

    /**
     * These getters expose the private mutable LiveData as read-only LiveData.
     */
    val dismissSwipeLayoutEvent: LiveData<Unit>
        get() = dismissSwipeLayout
    val reloadRequestEvent: LiveData<Unit>
        get() = reloadRequest
    val highlightedToggled: LiveData<Boolean>
        get() = reloadSignal
    val refreshRequested: LiveData<Boolean>
        get() = refreshSignal
    val favouriteChanged: LiveData<Unit>
        get() = favouriteSignal
    val exploreShown: LiveData<Unit>
        get() = dateSignal

    init {
        // Restores the highlighted-section expansion from prefs and defaults to expanded.
        veldeRioManager.filters.isHighlightedEventsExpanded = prefs.getBoolean("IS_HIGHLIGHTED_EVENT_EXPAND", true)
        // observeForever keeps the observer attached with no lifecycle owner, so onCleared has to
        // remove it.
        CouponManager.getInstance().getCouponChangedLiveData().observeForever(cartChangeObserver)
    }

    /**
     * Does nothing when no event matches the UI model. Otherwise it flips the event id in the
     * stored notification list, schedules or cancels the reminder to match, and rebuilds so the
     * rows show the new reminder state.
     */
    private fun toggleLiveNotification(eventUi: EventUiModel) {
        val event = veldeRioManager.findEventForUi(eventUi) ?: return
        val notifications = prefs.getIntList("LIVE_EVENT_NOTIFICATIONS")
        // The list read from prefs is changed in place and then written back whole.
        if (!notifications.contains(event.id)) {
            ReminderWorker.scheduleReminder(event)
            notifications.add(event.id)
            prefs.putIntList("LIVE_EVENT_NOTIFICATIONS", notifications)
        } else {
            ReminderWorker.cancelReminder(event)
            prefs.removeFromIntList("LIVE_EVENT_NOTIFICATIONS", event.id)
        }
        emitEventsIfNeeded()
    }

    fun reloadEvents() {
        // The list is rebuilt from the manager's events on every call; only the server fetch is
        // throttled.
        emitEventsIfNeeded()
        val nowMs = System.currentTimeMillis()
        // For example, a call at 10,000 ms after a fetch at 7,000 ms gives 3,000 < 5,000, so only
        // dismissSwipeLayout fires to end the pull-to-refresh gesture.
        if (nowMs - lastLoadTime.get() >= CACHE_TTL) {
            reloadRequest.value = Unit
            lastLoadTime.set(nowMs)
            return
        }
        dismissSwipeLayout.value = Unit
    }

    /**
     * Returns the column count for the market's view id and uses view id 0 when the market is
     * null; buildRows and defaultOutcomePage use it as a row's phase.
     */
    fun bettingPhaseOf(market: ConfigMarket?): Int {
        return OutcomeItemFactory.getColumnCountForViewId(market?.viewId ?: 0)
    }

    /**
     * Rebuilds the event-to-selection map from the coupon and diffs it with the previous one. Only
     * events whose selection changed are patched in the current list, and a full rebuild happens
     * only when the list is empty or a deferred one is pending.
     */
    fun syncCartSelections() {
        val currentList = eventListFlow.value
        val currentMap = buildOutcomeMap()
        val changedIds = diffOutcomeKeys(outcomeMap, currentMap)
        // The baseline moves forward before any early return, so the next call diffs against the
        // coupon as it is now.
        outcomeMap = currentMap

        // With nothing shown there is nothing to patch, so a full rebuild is requested.
        if (currentList.isEmpty()) {
            emitEventsIfNeeded()
            return
        }

        // With no selection change, the only work left is to replay a deferred rebuild, and only
        // once loading has finished.
        if (changedIds.isEmpty()) {
            if (isLoadingLiveData.value == true) return
            if (reloadPending) {
                reloadPending = false
                emitEventsIfNeeded()
            }
            return
        }

        // The identity check skips publishing when withSelectedOutcomes hands back the same list
        // instance.
        val updatedList = withSelectedOutcomes(currentList, changedIds)
        if (updatedList !== currentList) {
            eventListFlow.value = updatedList
        }

        // While a build is still running, the deferred rebuild is left to the finally block in
        // emitEventsIfNeeded.
        if (isLoadingLiveData.value == true) return
        if (reloadPending) {
            reloadPending = false
            emitEventsIfNeeded()
        }
    }

    /**
     * Sends the clicked outcome's fields to analytics with the given action and the fixed listing
     * source "Bulletin".
     */
    fun trackSelection(payload: OutcomeButtonClickPayload, action: String) {
        AnalyticsTracker.trackListingItem(
            payload.eventId.toString(),
            payload.phase,
            payload.leagueName,
            payload.sportType,
            payload.outcomeOdd,
            payload.eventName,
            payload.marketName,
            payload.eventMbc,
            action,
            "Bulletin"
        )
    }

    fun resetEmptyState() {
        // Hides the empty state by writing back the initial value.
        emptyStateLiveData.value = EmptyStateUi(false, 0, "", "")
    }

    /**
     * Resolves the sub-group configs for the current (group, sport, phase) triple. When the triple
     * differs from the last one, for example (5, "X", 0) becoming (5, "X", 1), the caches and both
     * lists are cleared first so rows from the old filter are never reused.
     */
    fun loadSelectedGroup() {
        val groupId = veldeRioManager.filters.getSelectedGroupId()
        val sportType = veldeRioManager.filters.sportType
        val period = veldeRioManager.filters.bettingPhase
        val currentKey = Triple(groupId, sportType, period)
        val previousKey = lastFilterKey
        // On the first call previousKey is null, so nothing is cleared.
        if (previousKey != null && previousKey != currentKey) {
            headerCache.clear()
            subGroupConfigCache.clear()
            eventListFlow.value = emptyList()
            loadingState.value = emptyList()
        }
        // Configs are resolved again when the triple changes or when the last attempt left none.
        // If no market group is found, neither field changes and the next call tries again.
        if (lastFilterKey != currentKey || subGroupConfigs.isEmpty()) {
            val marketGroup = veldeRioManager.config.getMarketGroup(groupId)
                ?: veldeRioManager.config.getDefaultMarketGroup(sportType, period)
            // Sub-groups are taken in ascending id order, so the pages of an event row follow that
            // order.
            marketGroup?.subGroups?.sortedBy { it.id }?.let { subGroups ->
                val resolvedConfigs = mutableListOf<SubGroupConfig>()
                for (subGroup in subGroups) {
                    // Sub-groups with no markets are skipped before their markets are filtered by
                    // sport and phase.
                    if (subGroup.markets.isNullOrEmpty()) {
                        continue
                    }
                    val subGroupMarkets = subGroup.getSubGroupMarkets(
                        veldeRioManager.filters.sportType,
                        veldeRioManager.filters.bettingPhase
                    )
                    if (subGroupMarkets.isNotEmpty()) {
                        val resolved = resolveSubGroupMarkets(subGroupMarkets)
                        // A null result means none of the sub-group's markets maps to a config
                        // market, and the sub-group gets no page.
                        if (resolved != null) {
                            resolvedConfigs.add(
                                SubGroupConfig(
                                    subGroup = subGroup,
                                    subgroupMarkets = resolved.subgroupMarkets,
                                    configMarkets = resolved.configMarkets
                                )
                            )
                        }
                    }
                }
                subGroupConfigs = resolvedConfigs
                lastFilterKey = currentKey
            }
        }
    }

    /** Pairs each sub group market with its config market; null when none resolves. */
    private fun resolveSubGroupMarkets(subGroupMarkets: ArrayList<ConfigSubGroupMarket>): ResolvedSubGroupMarkets? {
        val pairs = ArrayList<Pair<ConfigSubGroupMarket, ConfigMarket>>()
        for (subGroupMarket in subGroupMarkets) {
            val configMarket = veldeRioManager.config.getMarketById(subGroupMarket.configMarketId)
            if (configMarket != null) {
                pairs.add(subGroupMarket to configMarket)
            }
        }
        if (pairs.isEmpty()) {
            return null
        }
        // Pairs are sorted by sub-group market id before being split, so index i in both lists
        // refers to the same pair; ids 3 and 1 come out as 1 then 3.
        val sortedPairs = pairs.sortedBy { it.first.id }
        return ResolvedSubGroupMarkets(
            subgroupMarkets = ArrayList(sortedPairs.map { it.first }),
            configMarkets = ArrayList(sortedPairs.map { it.second })
        )
    }

    /**
     * Builds one outcome page for an event from a resolved sub-group. Each config pair is looked
     * up on the event by market type key and special odd value, and only the first two markets are
     * rendered, each with its per-outcome coupon selections.
     */
    private fun buildEventRow(event: Event, resolved: ResolvedSubGroupMarkets): OutcomePageData {
        val markets = ArrayList<Market?>()
        resolved.subgroupMarkets.forEachIndexed { index, subGroupMarket ->
            val configMarket = resolved.configMarkets.getOrNull(index)
            if (configMarket != null) {
                // A null market is still added, so each slot keeps its index even when the event
                // lacks that market.
                markets.add(event.getMarketByType(configMarket.marketType.key, subGroupMarket.specialOddValue))
            }
        }
        // Live here means the status is not 1 while the betting phase is 1; for example status 2
        // with phase 1 is live.
        val isLive = event.status != 1 && event.bettingPhase == 1
        val couponManager = CouponManager.getInstance()
        val firstMarket = markets.getOrNull(0)
        // Maps each outcome number to whether the coupon holds exactly that event, market and
        // outcome; a missing market or outcome list gives an empty map.
        val firstSelections: Map<Int, Boolean> = if (firstMarket != null) {
            firstMarket.outcomes?.associate {
                it.no to couponManager.isSameOutcomeSelected(event.id, firstMarket.id, it.no)
            } ?: emptyMap()
        } else {
            emptyMap()
        }
        val secondMarket = markets.getOrNull(1)
        val secondSelections: Map<Int, Boolean> = if (secondMarket != null) {
            secondMarket.outcomes?.associate {
                it.no to couponManager.isSameOutcomeSelected(event.id, secondMarket.id, it.no)
            } ?: emptyMap()
        } else {
            emptyMap()
        }
        var firstView: MarketViewData? = null
        // A view is built whenever at least one slot exists, even if the market in that slot is
        // null.
        if (markets.isNotEmpty()) {
            firstView = MarketViewData(
                event,
                markets[0],
                resolved.configMarkets.getOrNull(0)?.marketType?.key,
                isLive,
                firstSelections
            )
            firstView.isFirst = true
        }
        var secondView: MarketViewData? = null
        if (markets.size > 1) {
            secondView = MarketViewData(
                event,
                markets[1],
                resolved.configMarkets.getOrNull(1)?.marketType?.key,
                isLive,
                secondSelections
            )
            secondView.isFirst = false
        }
        // buildRows turns the views into one or two button rows, depending on how many config
        // markets the sub-group has.
        val rows = buildRows(firstView, secondView, resolved.configMarkets)
        val marketIds = ArrayList<Int>()
        firstView?.market?.let { marketIds.add(it.id) }
        secondView?.market?.let { marketIds.add(it.id) }
        // True when the coupon holds a market of this event other than the two shown.
        val inCoupon = CouponManager.getInstance().hasEventWithMarketNotIn(event.id, ArrayList(marketIds))
        // The page column count comes from the config markets, while the row column count comes
        // from the buttons actually built.
        val pageColumns = OutcomeItemFactory.countViewSlots(resolved.configMarkets)
        val rowColumns = OutcomeItemFactory.countButtons(rows)
        return OutcomePageData(rows, inCoupon, pageColumns, rowColumns)
    }

    fun setSelectedSubGroup(subGroup: ConfigMarketSubGroup?) {
        selectedSubGroup = subGroup
    }

    /**
     * Gives one outcome page per sub-group config for the event. In "ALL" mode the configs come
     * from the per-sport cache and only the first page is kept, and with no configs a single
     * placeholder page is returned.
     */
    fun getEventRows(event: Event): List<OutcomePageData> {
        val sortedGroups = if (veldeRioManager.filters.sportType == "ALL") {
            loadSubGroupConfigsForSport(event.sportType)
        } else {
            subGroupConfigs
        }
        if (sortedGroups.isEmpty()) {
            return listOf(defaultOutcomePage(event))
        }
        val eventRows = sortedGroups.map {
            buildEventRow(
                event,
                ResolvedSubGroupMarkets(
                    subgroupMarkets = it.subgroupMarkets,
                    configMarkets = it.configMarkets
                )
            )
        }

        return if (veldeRioManager.filters.sportType == "ALL") {
            eventRows.take(1)
        } else
            eventRows
    }

    fun setScrollSynchronizer(synchronizer: ScrollSynchronizer) {
        scrollSynchronizer = synchronizer
    }

    /**
     * Returns one row for a single config market and two rows otherwise; config markets after the
     * second are not used.
     */
    private fun buildRows(
        eventFirst: MarketViewData?,
        eventSecond: MarketViewData?,
        configMarkets: List<ConfigMarket>
    ): List<OutcomeRowUiModel> {
        if (configMarkets.isEmpty()) {
            return emptyList()
        }
        // A view that is absent counts as not locked.
        val isLockedFirst = eventFirst?.isOutcomeLockLayoutHide == true
        val isLockedSecond = eventSecond?.isOutcomeLockLayoutHide == true
        // The button height depends on the show-ratios flag and the phase, and both rows share it.
        val logos = OutcomeItemFactory.getButtonHeight(
            veldeRioManager.filters.isShowRatios,
            veldeRioManager.filters.bettingPhase
        )
        val phaseFirst = bettingPhaseOf(configMarkets.getOrNull(0))
        val phaseSecond = bettingPhaseOf(configMarkets.getOrNull(1))
        val configFirst = configMarkets.getOrNull(0)
        val configSecond = configMarkets.getOrNull(1)
        // When the event has no market for a slot, the key falls back to the config's
        // "typeId_subTypeId", for example typeId 1 and subTypeId 2 give "1_2".
        val marketKeyFirst = eventFirst?.market?.type?.key ?: configFirst?.let {
            "${it.typeId}_${it.subTypeId}"
        }
        val marketKeySecond = eventSecond?.market?.type?.key ?: configSecond?.let {
            "${it.typeId}_${it.subTypeId}"
        }
        // With only one config market the second slot is never built, even if a second view
        // exists.
        if (configMarkets.size == 1) {
            val first = OutcomeItemFactory.buildOutcomeItems(eventFirst, configFirst, true, isLockedFirst, veldeRioManager)

            return listOf(
                OutcomeRowUiModel(
                    OutcomeItemFactory.fillButtons(
                        first,
                        configFirst,
                        phaseFirst,
                        marketKeyFirst, veldeRioManager
                    ),
                    isLockedFirst,
                    phaseFirst,
                    logos
                )
            )
        }

        val first = OutcomeItemFactory.buildOutcomeItems(eventFirst, configFirst, true, isLockedFirst, veldeRioManager)
        val second = OutcomeItemFactory.buildOutcomeItems(eventSecond, configSecond, false, isLockedSecond, veldeRioManager)
        return listOf(
            OutcomeRowUiModel(
                OutcomeItemFactory.fillButtons(
                    first,
                    configFirst,
                    phaseFirst,
                    marketKeyFirst, veldeRioManager
                ),
                isLockedFirst,
                phaseFirst,
                logos
            ),
            OutcomeRowUiModel(
                OutcomeItemFactory.fillButtons(
                    second,
                    configSecond,
                    phaseSecond,
                    marketKeySecond, veldeRioManager
                ),
                isLockedSecond,
                phaseSecond,
                logos
            )
        )
    }

    /**
     * Texts are chosen in a fixed order: a search key wins, then top events in phase 0, and any
     * other case gets the general message. getEmptyIconRes follows the same order, so the two stay
     * in step.
     */
    fun showEmptyState() {
        if (!emptyStateAllowed) {
            return
        }
        val title: String
        val message: String
        when {
            !veldeRioManager.filters.searchKey.isNullOrEmpty() -> {
                title = "Nəticə Tapılmadı!"
                message = "Xahiş edirik, düzgün yazdığınıza əmin olun və ya fərqli sözlər yoxlayın."
            }

            veldeRioManager.filters.bettingPhase == 0 && veldeRioManager.filters.isTopEvent -> {
                title = "Yüksək Əmsallar tapılmadı!"
                message =
                    "Hal-hazırda aktiv Yüksək Əmsallı matç yoxdur, zəhmət olmasa daha sonra yoxlayın."
            }

            else -> {
                title = "Mərc tapılmadı"
                message = "Zəhmət olmasa başqa bir mərc növü seçin və ya filtri yoxlayın."
            }
        }
        emptyStateLiveData.value =
            EmptyStateUi(
                visible = true,
                iconRes = getEmptyIconRes(),
                title = title,
                message = message
            )
    }

    /**
     * Follows the same precedence as showEmptyState so the icon matches the texts.
     */
    private fun getEmptyIconRes(): Int {
        val defaultRes = EmptyStateIcons.noBets
        if (!veldeRioManager.filters.searchKey.isNullOrEmpty()) {
            return EmptyStateIcons.noSearchResults
        }
        if (veldeRioManager.filters.bettingPhase == 0 && veldeRioManager.filters.isTopEvent) {
            return EmptyStateIcons.noTopEvents
        }
        return defaultRes
    }

    /**
     * Builds the rows on Dispatchers.Default in this order: the highlighted header and rows, the
     * top-events space row, the league sections with their events and optional banner, and last
     * the chat hint. In phase 2 only the chat hint can be added.
     */
    private fun buildEventItems(events: ArrayList<Event>): ArrayList<EventListItem> {
        val size = events.size
        if (size == 0) {
            return ArrayList()
        }
        // The capacity is only a size hint; 10 events give 10 * 2 + 50 = 70.
        val items = ArrayList<EventListItem>((size * 2 + 50).coerceAtLeast(32))
        val period = veldeRioManager.filters.bettingPhase
        // In phase 1 the phase-0 default market is used for upcoming rows; in other phases it is
        // null.
        val defaultMarket =
            if (period == 1) veldeRioManager.config.getDefaultMarket(
                veldeRioManager.filters.sportType,
                0
            ) else null
        if (period != 2) {
            // One tracker is used for both the highlighted league keys and the main league keys
            // within a single build.
            val favoriteTracker = OccurrenceKeyCounter()
            // The league banner is shown only in phase 0, without a user sort or any filter, when
            // a banner response exists and its isAnd field is "1".
            val showLeagueBanner =
                period == 0 && !veldeRioManager.filters.isUserSpecialSort() &&
                        !veldeRioManager.filters.hasAnyFilter() && veldeRioManager.bannerResponse != null &&
                        veldeRioManager.bannerResponse?.data?.isAnd == "1"
            // A leagueNumber that is missing or not numeric gives null, which turns off banner
            // placement.
            val insertIndex =
                veldeRioManager.bannerResponse?.data?.leagueNumber?.toIntOrNull()
            // The number of league sections the main loop will produce, or -1 when no banner is
            // placed; it decides whether the banner goes at the end of the list.
            val countIndex = if (showLeagueBanner && insertIndex != null) {
                countLeagues(events, period, defaultMarket)
            } else {
                -1
            }
            // The highlighted section is built only when no filter is active.
            if (!veldeRioManager.filters.hasAnyFilter()) {
                val favorites =
                    veldeRioManager.getTopEvents(
                        veldeRioManager.filters.sportType,
                        veldeRioManager.filters.bettingPhase
                    )?.let { ArrayList(it as List<Event>) }
                if (favorites != null && favorites.size > 0) {
                    // The favorites are sorted by the manager, then split into pre-match and live
                    // sets; the header counts only the set that matches the phase.
                    val orderedFavorites = ArrayList(veldeRioManager.sortEvents(favorites) as List<Event>)
                    val preMatchFavorites = FavoriteMarketHelper.filterUpcomingEvents(orderedFavorites)
                    val liveFavorites = FavoriteMarketHelper.filterLiveEvents(orderedFavorites)
                    val bettingFavorites = if (period == 0) preMatchFavorites else liveFavorites
                    if (bettingFavorites.size > 0) {
                        // The count is part of the key, so a header with a different count is a
                        // different cache entry.
                        val headerKey = "header-${bettingFavorites.size}"
                        items.add(
                            cachedHeader(
                                headerKey,
                                EventUiMapper.createStatusUiModel(
                                    bettingFavorites.size,
                                    veldeRioManager.filters.isHighlightedEventsExpanded
                                )
                            )
                        )
                    }
                    // The sorted list is reused as a buffer: in phase 1 it is refilled with live
                    // favorites sorted by score, otherwise with pre-match favorites sorted by
                    // close date.
                    orderedFavorites.clear()
                    if (period == 1) {
                        if (liveFavorites.isNotEmpty()) {
                            orderedFavorites.addAll(FavoriteMarketHelper.sortByScore(liveFavorites))
                        }
                    } else {
                        orderedFavorites.addAll(FavoriteMarketHelper.sortByCloseDate(preMatchFavorites))
                    }
                    val sortedByLeaguePriority = sortEventsByLeaguePriority(orderedFavorites, period == 1)
                    // Rows are added only when the section is expanded; the header above is added
                    // either way.
                    if (veldeRioManager.filters.isHighlightedEventsExpanded) {
                        var previousLeagueId = -1
                        sortedByLeaguePriority.forEachIndexed { index, event ->
                            val isLastInLeague = sortedByLeaguePriority.getOrNull(index + 1)?.leagueId == event.leagueId
                            event.isExcludedMatchStats = veldeRioManager.isExcludedMatchStat(event.id)
                            // League headers appear inside the highlighted section only in "ALL"
                            // mode, and previousLeagueId starts at -1 so the first event always
                            // gets one.
                            if (veldeRioManager.filters.sportType == "ALL") {
                                val leagueId = event.leagueId
                                if (previousLeagueId != leagueId) {
                                    val league = veldeRioManager.getLeague(leagueId)
                                    // The country is the left-menu entry whose competitions
                                    // contain the league id, compared as strings; its name loses a
                                    // ". " prefix, and an empty name is used when none matches.
                                    val competitions = loadLeftMenuForSport(event.sportType)
                                        .flatMap { it.competitions ?: emptyList() }
                                    val country = competitions.firstOrNull { team ->
                                        team.competitions?.any { it.id.toString() == league.id.toString() } == true
                                    }
                                    // Live events get timestamp 0 so their headers carry no date.
                                    val dateValue = if (event.bettingPhase == 1) {
                                        0L
                                    } else {
                                        DateUtils.startOfDay(Date(event.closeDate)).time
                                    }
                                    val sportNameWithCount =
                                        VeldeRioManager.getInstance().config.getSport(event.sportType).preSelectedPath
                                    // The "hl-" prefix keeps highlighted section keys apart from
                                    // the main list's keys.
                                    val uid = favoriteTracker.nextKey(league.id, event.bettingPhase, dateValue, "hl-")
                                    val prefixUid = "hl-league-$uid"
                                    items.add(
                                        cachedHeader(
                                            prefixUid,
                                            EventUiMapper.createLeagueDateSectionUiModel(
                                                league = league.copy(
                                                    name = country?.name?.stripPrefix(". ") ?: "",
                                                    sportType = veldeRioManager.filters.sportType,
                                                    eventSportIcon = sportNameWithCount
                                                ),
                                                timestamp = dateValue,
                                                hasBookedMatch = veldeRioManager.filters.sportType == "ALL" &&
                                                        veldeRioManager.filters.isHighlightedEventsExpanded,
                                                sectionKey = uid
                                            )
                                        )
                                    )
                                    previousLeagueId = leagueId
                                }
                            }
                            // This uses the current defaultMarkets list itself, not a copy.
                            val configMarkets: MutableList<ConfigMarket> = defaultMarkets
                            val marketsForEvent = eventMarketsFor(
                                configMarkets,
                                event
                            )
                            // A live event with no score yet is shown as an upcoming row built
                            // with the phase-0 default market.
                            if (period == 1 && event.live && event.score == null) {
                                val upcomingMarket = event.getMarketByType(
                                    veldeRioManager.config.getDefaultMarket(
                                        veldeRioManager.filters.sportType,
                                        0
                                    ).marketType.key
                                )
                                val notificationKey = "upcoming-${event.id}"
                                val isSelected =
                                    prefs.getIntList("LIVE_EVENT_NOTIFICATIONS").contains(event.id)
                                // A missing upcoming market passes market id 0 to the coupon
                                // check.
                                val hasAnotherBet =
                                    CouponManager.getInstance().hasOtherMarketForEvent(event.id, upcomingMarket?.id ?: 0)
                                // hasLive is true when more than 5 minutes remain until the close
                                // date.
                                items.add(
                                    cachedHeader(
                                        notificationKey,
                                        EventUiMapper.createEventUiModel(
                                            event = event,
                                            market = upcomingMarket,
                                            hasPlanned = isSelected,
                                            hasHighlitedItemBelow = hasAnotherBet,
                                            hasLive = DateUtils.minutesUntil(event.closeDate) > 5
                                        )
                                    )
                                )
                            } else {
                                val eventRows = getEventRows(event)
                                // The "event-h-" prefix keeps highlighted rows in separate cache
                                // entries from the main list's "event-" rows.
                                val eventKey = "event-h-${event.id}"
                                items.add(
                                    cachedHeader(
                                        eventKey,
                                        EventUiMapper.buildEventUiModel(
                                            event = event,
                                            market = marketsForEvent.firstOrNull(),
                                            markets = marketsForEvent.filterNotNull(),
                                            outcomePages = eventRows,
                                            isLastBookmark = true,
                                            hasHighlitedItemBelow = isLastInLeague,
                                            isLastHighlightedEvent = index == sortedByLeaguePriority.lastIndex
                                        )
                                    )
                                )
                            }
                        }
                        // A bridge item closes the highlighted block whenever it has at least one
                        // row.
                        if (sortedByLeaguePriority.isNotEmpty()) {
                            items.add(cachedHeader("highlighted-section-bridge", EventListItem.HighlightedSectionBridge))
                        }
                    }
                }
            }
            // In phase 0 with the top-event filter, a space row sized by the top-event count comes
            // before the league sections.
            if (period == 0 && veldeRioManager.filters.isTopEvent) {
                val topEvents = events.filter { it.isTopEvent }
                if (topEvents.isNotEmpty()) {
                    items.add(cachedHeader("top-${topEvents.size}", EventUiMapper.createSpaceUiModel(topEvents.size)))
                }
            }

            // State carried across the main loop: the current league, the day of the last date
            // header, whether the upcoming title was added, and the current section key.
            var lastLeagueId = -1
            var lastDateEpoch = 0L
            var insertedJustUpcoming = false
            var leagueSectionKey = ""
            events.forEach { event ->
                event.isExcludedMatchStats = veldeRioManager.isExcludedMatchStat(event.id)
                val eventMarket: Market?
                var eventMarkets: ArrayList<Market?>? = null
                // Market choice: in "ALL" mode the first resolvable sub-group market is used; with
                // no default market or for a live-phase event the selected sub-group markets are
                // used; otherwise the default market is taken by type.
                if (veldeRioManager.filters.sportType == "ALL") {
                    eventMarket = findMarketForAllSports(event)
                } else if (defaultMarket == null || event.bettingPhase == 1) {
                    val markets = eventMarketsFor(defaultMarkets, event)
                    eventMarkets = markets
                    eventMarket = markets.firstOrNull()
                } else {
                    eventMarket = event.getMarketByType(defaultMarket.marketType.key)
                }
                // Events that the active filters reject are skipped.
                if (!veldeRioManager.filters.inFilter(event, eventMarket)) {
                    return@forEach
                }
                // Only events of the current phase are kept, except that in phase 1 events flagged
                // live are kept too; for example period 1 with an event of phase 0 and live=true
                // is kept.
                if (event.bettingPhase != period && !(period == 1 && event.live)) {
                    return@forEach
                }
                // In phase 1 the first phase-0 event adds the upcoming title once, and only when
                // items already exist; the date is reset so date tracking starts over.
                if (!insertedJustUpcoming && period == 1 && event.bettingPhase == 0) {
                    if (items.isNotEmpty()) {
                        items.add(
                            cachedHeader(
                                "just-upcoming",
                                EventUiMapper.createHeaderUiModel(EventListItem.HeaderKind.UPCOMING_TITLE)
                            )
                        )
                    }
                    lastDateEpoch = 0L
                    insertedJustUpcoming = true
                }
                // A league change adds a new section. The banner check runs before leagueIndex is
                // increased, so insertIndex 2 puts the banner before the third league header; if
                // there are exactly 2 league sections, countIndex is 2 and the banner is appended
                // after the loop instead.
                if (lastLeagueId != event.leagueId) {
                    if (showLeagueBanner) {
                        if (insertIndex != null && leagueIndex == insertIndex && insertIndex != countIndex) {
                            items.add(EventUiMapper.toUiModel(veldeRioManager.bannerResponse!!))
                        }
                    }
                    lastLeagueId = event.leagueId
                    lastDateEpoch = DateUtils.startOfDay(Date(event.closeDate)).time
                    leagueIndex++
                    val league = veldeRioManager.getLeague(event.leagueId)
                    val leftMenuItems = loadLeftMenuForSport(event.sportType)
                    val competitions = leftMenuItems
                        .flatMap { it.competitions ?: emptyList() }
                    val country = competitions.firstOrNull { team ->
                        team.competitions?.any { it.id.toString() == league.id.toString() } == true
                    }
                    // Live events get timestamp 0 in the key and header; others use the start of
                    // their close day.
                    val leagueDateEpoch = if (event.bettingPhase == 1) 0L else lastDateEpoch
                    val sportNameWithCount =
                        VeldeRioManager.getInstance().config.getSport(event.sportType).preSelectedPath
                    // The key is kept for the following events of this league, which check it
                    // against expandedSectionKeys.
                    leagueSectionKey = favoriteTracker.nextKey(event.leagueId, event.bettingPhase, leagueDateEpoch)
                    val leagueKey = "league-date-$leagueSectionKey"
                    items.add(
                        cachedHeader(
                            leagueKey,
                            EventUiMapper.createLeagueDateSectionUiModel(
                                league = league.copy(
                                    name = country?.name?.stripPrefix(". ") ?: "",
                                    sportType = veldeRioManager.filters.sportType,
                                    eventSportIcon = sportNameWithCount
                                ),
                                timestamp = leagueDateEpoch,
                                sectionKey = leagueSectionKey
                            )
                        )
                    )
                }
                // Under history sort, a non-live event on a new day adds a date header unless its
                // league is collapsed; the stored day moves on either way.
                if (veldeRioManager.filters.isHistorySort() && 1 != event.bettingPhase && lastDateEpoch != DateUtils.startOfDay(Date(event.closeDate)).time) {
                    lastDateEpoch = DateUtils.startOfDay(Date(event.closeDate)).time
                    if (!veldeRioManager.getLeague(event.leagueId).isCollapse) {
                        val dateKey = "date-$lastDateEpoch-$lastLeagueId"
                        items.add(
                            cachedHeader(
                                dateKey,
                                EventUiMapper.createDateUiModel(lastDateEpoch, lastLeagueId)
                            )
                        )
                    }
                }
                // In phase 1, phase-0 events get an upcoming row when they are live and their
                // section is not in expandedSectionKeys; they never get a full event row.
                if (period == 1 && event.bettingPhase == 0) {
                    if (event.live && !expandedSectionKeys.contains(leagueSectionKey)) {
                        // defaultMarket is set whenever the period is 1, so the null case here
                        // falls back to no market.
                        val upcomingMarket =
                            if (defaultMarket != null) event.getMarketByType(defaultMarket.marketType.key) else null
                        // The filter is checked again with the upcoming market, because the
                        // earlier check used the event market chosen above.
                        if (veldeRioManager.filters.inFilter(event, upcomingMarket)) {
                            val notificationKey = "upcoming-${event.id}"
                            val isSelected =
                                prefs.getIntList("LIVE_EVENT_NOTIFICATIONS").contains(event.id)
                            val hasAnotherBet =
                                CouponManager.getInstance().hasOtherMarketForEvent(event.id, upcomingMarket?.id ?: 0)
                            items.add(
                                cachedHeader(
                                    notificationKey,
                                    EventUiMapper.createEventUiModel(
                                        event = event,
                                        market = upcomingMarket,
                                        hasPlanned = isSelected,
                                        hasHighlitedItemBelow = hasAnotherBet,
                                        hasLive = DateUtils.minutesUntil(event.closeDate) > 5
                                    )
                                )
                            )
                        }
                    }
                } else if (!expandedSectionKeys.contains(leagueSectionKey)) {
                    val eventRows = getEventRows(event)
                    val eventKey = "event-${event.id}"
                    items.add(
                        cachedHeader(
                            eventKey,
                            EventUiMapper.buildEventUiModel(
                                event = event,
                                market = eventMarkets?.firstOrNull(),
                                markets = eventMarkets?.filterNotNull() ?: emptyList(),
                                outcomePages = eventRows,
                                isLastBookmark = false
                            )
                        )
                    )
                }
            }
            // The case the loop deferred: when the insert index equals the league count, the
            // banner goes after the last section.
            if (showLeagueBanner && insertIndex != null && countIndex >= 0 && countIndex == insertIndex) {
                items.add(EventUiMapper.toUiModel(veldeRioManager.bannerResponse!!))
            }
        }
        val chatRooms = veldeRioManager.chatRooms
        // The chat hint is added whenever chat rooms exist and the chat filter is on, phase 2
        // included.
        if (!chatRooms.isNullOrEmpty() && veldeRioManager.filters.isChat) {
            items.add(cachedHeader("chat", EventUiMapper.createHintUiModel()))
        }
        return items
    }

    /**
     * Walks the sport's cached sub-group configs in order and returns the first market the event
     * actually has; it returns null when none matches.
     */
    private fun findMarketForAllSports(event: Event): Market? {
        val subGroups = loadSubGroupConfigsForSport(event.sportType)
        for (subGroup in subGroups) {
            for (index in subGroup.subgroupMarkets.indices) {
                val subGroupMarket = subGroup.subgroupMarkets[index]
                val configMarket = subGroup.configMarkets.getOrNull(index) ?: continue
                event.getMarketByType(
                    configMarket.marketType.key,
                    subGroupMarket.specialOddValue
                )?.let { return it }
            }
        }
        return null
    }

    /** Reuses the cached item when it is equal, so unchanged rows keep their identity. */
    private fun cachedHeader(key: String, item: EventListItem): EventListItem {
        // Equality uses the item's equals. A mismatch replaces the entry, so later builds compare
        // against the newest item until a filter change or clearHeaderCache empties the cache.
        val existing = headerCache[key]
        if (existing != null && existing == item) {
            return existing
        }
        headerCache[key] = item
        return item
    }

    /**
     * Gives one entry per selected sub-group market: the config at the same index in the list, or
     * one looked up by id, is matched on the event by "typeId_subTypeId" and special odd value.
     * The result may hold nulls and is empty when no sub-group is selected.
     */
    private fun eventMarketsFor(
        list: List<ConfigMarket>,
        event: Event
    ): ArrayList<Market?> {
        val result = ArrayList<Market?>()
        // Iterates over a snapshot copy of subGroupMarkets.
        val configSubgroupMarket = subGroupMarkets?.let { ArrayList(it) }
            ?: emptyList()
        configSubgroupMarket.forEachIndexed { index, configSubGroupMarket ->
            val configMarket =
                list.getOrNull(index) ?: veldeRioManager.config.getMarketById(configSubGroupMarket.configMarketId)
            configMarket?.let {
                result.add(
                    event.getMarketByType(
                        it.typeId.toString() + "_" + it.subTypeId,
                        configSubGroupMarket.specialOddValue
                    )
                )
            }
        }

        return result
    }

    /**
     * Counts league sections the way the main loop in buildEventItems produces them, with the same
     * market choice written with the conditions swapped. Only league changes between kept events
     * count, so leagues A, A, B, A give 3.
     */
    private fun countLeagues(
        events: List<Event>,
        period: Int,
        defaultMarket: ConfigMarket?
    ): Int {
        var count = 0
        var lastLeagueId = -1
        events.forEach { event ->
            var market: Market? = null
            if (veldeRioManager.filters.sportType == "ALL") {
                market = findMarketForAllSports(event)
            } else if (defaultMarket != null && event.bettingPhase != 1) {
                market = event.getMarketByType(defaultMarket.marketType.key)
            } else {
                eventMarketsFor(defaultMarkets, event).firstOrNull()?.let { market = it }
            }
            if (veldeRioManager.filters.inFilter(event, market) &&
                (event.bettingPhase == period || (period == 1 && event.live))) {
                if (lastLeagueId != event.leagueId) {
                    count++
                    lastLeagueId = event.leagueId
                }
            }
        }
        return count
    }

    /**
     * Groups events by league in first-seen order and orders the leagues by priority, with a
     * missing league last and ties broken by id; leagues 7 and 3 with priority 2 and league 5 with
     * none give 3, 7, 5. When the flag is true each league's events are sorted with sortByScore,
     * otherwise with sortByCloseDate.
     */
    private fun sortEventsByLeaguePriority(
        events: ArrayList<Event>,
        sortByCloseDate: Boolean
    ): ArrayList<Event> {
        if (events.size <= 1) {
            // A list of zero or one event is returned as the same instance.
            return events
        }
        val grouped = LinkedHashMap<Int, MutableList<Event>>()
        events.forEach { event ->
            grouped.getOrPut(event.leagueId) { ArrayList() }.add(event)
        }
        val sortedLeagueIds = grouped.keys.sortedWith(
            compareBy<Int> { leagueId ->
                veldeRioManager.getLeague(leagueId)?.priority ?: Int.MAX_VALUE
            }.thenBy { it }
        )
        val reordered = ArrayList<Event>(events.size)
        sortedLeagueIds.forEach { leagueId ->
            val leagueEvents = ArrayList(grouped[leagueId] ?: emptyList())
            reordered += if (sortByCloseDate) FavoriteMarketHelper.sortByScore(leagueEvents)
            else FavoriteMarketHelper.sortByCloseDate(leagueEvents)
        }
        return reordered
    }

    /**
     * Visibility, icon resource and texts for the empty-list view.
     */
    data class EmptyStateUi(
        val visible: Boolean,
        val iconRes: Int,
        val title: String,
        val message: String
    )

    /**
     * The two lists are parallel: index i of subgroupMarkets goes with index i of configMarkets.
     */
    private data class SubGroupConfig(
        val subGroup: ConfigMarketSubGroup,
        val subgroupMarkets: ArrayList<ConfigSubGroupMarket>,
        val configMarkets: ArrayList<ConfigMarket>
    )

    private data class ResolvedSubGroupMarkets(
        val subgroupMarkets: ArrayList<ConfigSubGroupMarket>,
        val configMarkets: ArrayList<ConfigMarket>
    )

    /**
     * Returns the left-menu entries for one sport, or an empty list when the manager has none.
     * When the filter names a sport, that sport is used and the argument is ignored.
     */
    private fun loadLeftMenuForSport(sportType: String): List<LeftMenuResponse> {
        @Suppress("UNCHECKED_CAST")
        return (veldeRioManager.sports as List<LeftMenuResponse>?)?.let { sports ->
            if (veldeRioManager.filters.sportType != "ALL")
                sports.filter { it.sportType == veldeRioManager.filters.sportType }
            else sports.filter { it.sportType == sportType }
        }.orEmpty()
    }

    /**
     * Resolves configs for one sport with the selected group and phase and caches them; for group
     * 5, phase 0 and sport "X" the key is "5_0_X". Empty results are cached as well, so a sport
     * without configs is resolved only once until the cache is cleared.
     */
    private fun loadSubGroupConfigsForSport(sportType: String): List<SubGroupConfig> {
        val groupId = veldeRioManager.filters.getSelectedGroupId()
        val period = veldeRioManager.filters.bettingPhase
        val key = "${groupId}_${period}_$sportType"
        subGroupConfigCache[key]?.let { return it }
        val marketGroup = veldeRioManager.config.getMarketGroup(groupId)
        val sortedSubGroups = (marketGroup ?: veldeRioManager.config.getDefaultMarketGroup(sportType, period))
            .subGroups
            ?.sortedBy { it.id }
            .orEmpty()
        if (sortedSubGroups.isEmpty()) {
            subGroupConfigCache[key] = emptyList()
            return emptyList()
        }
        val configListBySport = mutableListOf<SubGroupConfig>()
        sortedSubGroups.forEach { subGroup ->
            if (subGroup.markets.isNullOrEmpty()) {
                return@forEach
            }
            val subGroupMarkets = subGroup.getSubGroupMarkets(sportType, period)
            if (subGroupMarkets.isEmpty()) {
                return@forEach
            }
            val resolved = resolveSubGroupMarkets(subGroupMarkets) ?: return@forEach
            configListBySport.add(
                SubGroupConfig(
                    subGroup = subGroup,
                    subgroupMarkets = resolved.subgroupMarkets,
                    configMarkets = resolved.configMarkets
                )
            )
        }
        subGroupConfigCache[key] = configListBySport
        return configListBySport
    }

    /**
     * A placeholder page from the sport's default market for the current phase, with at least one
     * column.
     */
    private fun defaultOutcomePage(event: Event): OutcomePageData {
        val marketPhase = veldeRioManager.config.getDefaultMarket(event.sportType, veldeRioManager.filters.bettingPhase)
        val phase = OutcomeItemFactory.getColumnCountForViewId(marketPhase.viewId).coerceAtLeast(1)
        val configs = OutcomeItemFactory.buildPlaceholderItems(marketPhase, phase, veldeRioManager = veldeRioManager)
        val logos = OutcomeItemFactory.getButtonHeight(veldeRioManager.filters.isShowRatios, veldeRioManager.filters.bettingPhase)
        val row = OutcomeRowUiModel(configs, false, phase, logos)
        return OutcomePageData(
            listOf(row),
            naturalVisibleOutcomeCount = phase,
            displayedOutcomeCount = phase
        )
    }

    /** Encodes the selected market and outcome of an event in the coupon; 0 when none. */
    private fun couponSignatureFor(eventId: Int): Long {
        // For example, market 7 with outcome 2 gives 7 * 1,000,003 + 2 = 7,000,023; an event
        // missing from the coupon gives 0.
        val couponEvent = CouponManager.getInstance().couponEvents[eventId] as? CouponEvent ?: return 0L
        val marketId = couponEvent.marketID ?: 0
        return marketId * 1_000_003L + (couponEvent.outcomeNo ?: 0)
    }

    /**
     * Uses the same encoding as couponSignatureFor for every CouponEvent in the coupon, keyed by
     * event id; values of any other type are skipped.
     */
    private fun buildOutcomeMap(): Map<Int, Long> {
        val lookup = linkedMapOf<Int, Long>()
        val iterator = CouponManager.getInstance().couponEvents.values.iterator()
        while (iterator.hasNext()) {
            val couponEvent = iterator.next() as? CouponEvent ?: continue
            val marketId = couponEvent.marketID?.toInt() ?: 0
            val outcomeIndex = couponEvent.outcomeNo ?: 0
            lookup[couponEvent.eventID] = marketId * 1_000_003L + outcomeIndex
        }
        return lookup
    }

    /**
     * Returns every event id whose encoded selection differs, including ids only in one map;
     * previous {1: a, 2: b} and current {2: c, 3: d} give {1, 2, 3}.
     */
    private fun diffOutcomeKeys(
        previous: Map<Int, Long>?,
        current: Map<Int, Long>?
    ): Set<Int> {
        val left = previous ?: emptyMap()
        val right = current ?: emptyMap()
        if (left.isEmpty() && right.isEmpty()) {
            return emptySet()
        }
        val changed = linkedSetOf<Int>()
        val iterator = linkedSetOf<Int>().apply {
            addAll(left.keys)
            addAll(right.keys)
        }.iterator()
        while (iterator.hasNext()) {
            val key = iterator.next()
            if (left[key] != right[key]) {
                changed.add(key)
            }
        }
        return changed
    }

    /**
     * Runs one rebuild at a time on the main thread. If a build is running, the request only sets
     * reloadPending, and the build's finally block replays it once.
     */
    private fun emitEventsIfNeeded() {
        if (isLoadingLiveData.value == true) {
            reloadPending = true
            return
        }
        reloadPending = false
        isLoadingLiveData.value = true

        // Banner placement counts leagues from zero in each build.
        leagueIndex = 0

        // The selected sub-group's markets are sorted by id in place before its sub-group markets
        // are read.
        selectedSubGroup?.markets
            ?.sortWith { a, b -> a.id.compareTo(b.id) }
        subGroupMarkets = selectedSubGroup?.getSubGroupMarkets(
            veldeRioManager.filters.sportType,
            veldeRioManager.filters.bettingPhase
        )
        // This order is needed: loadDefaultMarkets reads the subGroupMarkets set just above, and
        // both feed the background build.
        loadDefaultMarkets()
        loadSelectedGroup()
        viewModelScope.launch {
            try {
                val list = withContext(Dispatchers.Default) {
                    collectEventItems()
                }

                // On an empty result the empty state is allowed and shown, and both flows are
                // cleared; the outcome map still follows the coupon so later diffs start from it.
                if (list.isEmpty()) {
                    emptyStateAllowed = true
                    isLoadingLiveData.value = false
                    dismissSwipeLayout.value = Unit
                    showEmptyState()
                    eventListFlow.value = emptyList()
                    loadingState.value = emptyList()
                    outcomeMap = buildOutcomeMap()
                    Log.i("EventListViewModel**", "init() list.isEmpty -> dismissSwipeLayout.value=Unit return")
                } else {
                    resetEmptyState()
                    outcomeMap = buildOutcomeMap()
                    // An unchanged signature skips writing the flows, but the swipe layout is
                    // dismissed either way.
                    val newSig = signatureOf(list)
                    if (newSig != lastSignature) {
                        lastSignature = newSig
                        eventListFlow.value = list
                        loadingState.value = buildEventListItems(list)
                    } else {
                        Log.d("ODDS_FLOW", "[10] NO_EMIT: signature aynı kaldı")
                    }
                    dismissSwipeLayout.value = Unit
                }
            } finally {
                // Runs even when the build throws, so loading always ends and a deferred request
                // is replayed.
                isLoadingLiveData.value = false
                if (reloadPending) {
                    reloadPending = false
                    emitEventsIfNeeded()
                }
            }
        }
    }

    /**
     * Looks up the config market for each selected sub-group market and skips ids that do not
     * resolve.
     */
    private fun loadDefaultMarkets() {
        defaultMarkets = ArrayList()
        subGroupMarkets?.forEach { sub ->
            val mar = veldeRioManager.config.getMarketById(sub.configMarketId)
            if (mar != null) {
                defaultMarkets.add(mar)
            }
        }
    }

    /** Copies the list, retrying when it is modified concurrently and falling back to an indexed copy. */
    private fun copyEvents(list: ArrayList<Event>?): ArrayList<Event> {
        // Two attempts at a bulk copy, then an indexed copy; a null or empty list gives a new
        // empty list.
        if (list != null && list.isNotEmpty()) {
            var attempt = 0
            while (attempt < 2) {
                try {
                    return ArrayList(list)
                } catch (e: ConcurrentModificationException) {
                    attempt++
                }
            }
            val copy = ArrayList<Event>(list.size)
            var index = 0
            while (index < list.size) {
                copy.add(list[index])
                index++
            }
            return copy
        }
        return ArrayList()
    }

    /**
     * Runs on Dispatchers.Default. A named sport uses getSortedEvents and "ALL" uses
     * getSortedEventsBySport; phase 1 also adds the live events for the sport, and the combined
     * list goes through normalizedEvents before the rows are built.
     */
    private fun collectEventItems(): ArrayList<EventListItem> {
        val events = if (veldeRioManager.filters.sportType != "ALL") {
            veldeRioManager.getSortedEvents(
                veldeRioManager.filters.sportType,
                veldeRioManager.filters.bettingPhase
            )
        } else {
            veldeRioManager.getSortedEventsBySport(
                veldeRioManager.filters.sportType,
                veldeRioManager.filters.bettingPhase
            )
        }
        @Suppress("UNCHECKED_CAST")
        val copied = copyEvents(events as ArrayList<Event>?)
        if (veldeRioManager.filters.bettingPhase == 1) {
            @Suppress("UNCHECKED_CAST")
            copied.addAll(copyEvents(veldeRioManager.getLiveEventsForSport(veldeRioManager.filters.sportType) as ArrayList<Event>?))
        }
        return buildEventItems(copied.normalizedEvents())
    }

    /** Hash of the visible state of the list, used to skip emitting an unchanged list. */
    private fun signatureOf(list: List<EventListItem>): Long {
        // Each item is folded in as 31 * signature + item value, with Long overflow wrapping;
        // items 5 and 7 give 31 + 5 = 36, then 31 * 36 + 7 = 1123.
        var signature = 1L
        for (item in list) {
            val itemSignature: Long = when (item) {
                is EventListItem.EventRow -> {
                    val ui = item.eventUi
                    val score = ui.liveMeta
                    val scoreText = if (score != null) "${score.homeScoreStr}-${score.awayScoreStr}" else ""
                    val timeHash = score?.matchTime?.hashCode()?.toLong() ?: 0L
                    val favoriteFlag = if (item.isFavorite) 1L else 0L
                    val expandedFlag = if (item.isHighlighted) 1L else 0L
                    val homeCount = item.homeRedCardIcon.hashCode().toLong()
                    val awayCount = item.awayRedCardIcon.hashCode().toLong()
                    val extraCount = ui.oddCount.toLong()
                    val firstOutcomeHash = item.outcomePages.firstOrNull()?.outcomeRows?.firstOrNull()?.outcomeButtons
                        ?.firstOrNull()?.outcomeButtonSelected?.hashCode()?.toLong() ?: 0L
                    var pagesHash = 0L
                    item.outcomePages.forEachIndexed { index, page ->
                        val oddsText = page.outcomeRows.firstOrNull()?.outcomeButtons?.joinToString(",") { it.displayOdd }
                        val oddsHash = oddsText?.hashCode()?.toLong() ?: 0L
                        // Each page's odds hash is weighted by its position before being XORed in,
                        // so the same odds on pages in a different order give a different value.
                        pagesHash = pagesHash xor ((index + 1L) * oddsHash)
                    }
                    val base = ui.id * 31L + ui.bettingStatus + ui.eventMbc + ui.version +
                            ui.socketUpdateCount + scoreText.hashCode() + timeHash + 37L * homeCount +
                            awayCount * 41L + extraCount * 47L + pagesHash * 53L
                    base + item.outcomePages.map { it.anyOtherMarketInCoupon }.hashCode() + favoriteFlag + expandedFlag +
                            couponSignatureFor(ui.id) + 43L * firstOutcomeHash
                }

                is EventListItem.UpcomingRow -> {
                    // Upcoming rows hash their ids, status, version, reminder state, coupon flag,
                    // primary market id, name and reminder-button visibility.
                    val notifyFlag = if (item.reminderButtonVisibility == View.VISIBLE) 1L else 0L
                    item.eventUi.id * 31L + item.eventUi.bettingStatus + item.eventUi.eventMbc +
                            item.eventUi.version + item.notifScheduled.hashCode() +
                            item.anyOtherMarketInCoupon.hashCode() + (item.primaryMarket?.marketId ?: 0) + item.eventName.hashCode() + notifyFlag
                }

                else -> item.hashCode().toLong()
            }
            signature = 31 * signature + itemSignature
        }
        return signature
    }

    override fun onCleared() {
        // Removing the observer stops the coupon LiveData from holding this ViewModel after it is
        // cleared.
        CouponManager.getInstance().getCouponChangedLiveData().removeObserver(cartChangeObserver)
        super.onCleared()
    }

    /**
     * Forces the next build to be emitted and its items to be rebuilt rather than reused.
     */
    fun clearHeaderCache() {
        lastSignature = Long.MIN_VALUE
        headerCache.clear()
    }

    /**
     * Returns the loading flag, which is true while a rebuild is running.
     */
    fun highlightedSectionExpanded(): LiveData<Boolean> = isLoadingLiveData

    /**
     * Flips highlighted expansion, stores it in prefs for the next ViewModel, signals observers
     * and rebuilds.
     */
    fun toggleHighlightedEvents() {
        val newState = !veldeRioManager.filters.isHighlightedEventsExpanded
        veldeRioManager.filters.isHighlightedEventsExpanded = newState
        prefs.putBoolean("IS_HIGHLIGHTED_EVENT_EXPAND", newState)
        reloadSignal.value = true
        emitEventsIfNeeded()
    }

    fun markExploreShown() {
        // showExplore is computed only at construction, so the new date affects only later
        // instances.
        prefs.putLong("EXPLORE_ROW_STEP_DATE", MyApplication.getCurrentDate().time)
        dateSignal.postValue(Unit)
    }

    /**
     * In "ALL" mode the event is searched across sports; nothing happens when no event is found.
     */
    fun toggleFavoriteReminder(eventUi: EventUiModel) {
        val event =
            veldeRioManager.findEventForUi(eventUi, veldeRioManager.filters.sportType == "ALL")
                ?: return
        FavouriteHelper.getInstance().toggleEventFavourite(event)
        favouriteSignal.postValue(Unit)
        emitEventsIfNeeded()
    }

    /**
     * Adds the key if it is absent and removes it otherwise, then rebuilds so the section's rows
     * follow.
     */
    fun toggleSection(sectionKey: String) {
        if (expandedSectionKeys.contains(sectionKey)) {
            expandedSectionKeys.remove(sectionKey)
        } else {
            expandedSectionKeys.add(sectionKey)
        }
        emitEventsIfNeeded()
    }

    /**
     * Updates the shown selection first, retrying compareAndSet until no other write has come in
     * between, then changes the coupon; the coupon's LiveData then drives syncCartSelections.
     */
    fun toggleOutcome(payload: OutcomeButtonClickPayload) {
        var updated: List<EventListItem>

        do {
            val current = eventListFlow.value
            updated = withPayloadSelection(current, payload)
            val casSuccess = eventListFlow.compareAndSet(expect = current, update = updated)
            if (casSuccess) break
        } while (true)

        val couponManager = CouponManager.getInstance()
        // Clicking an outcome that is already in the coupon removes it; any other click adds it.
        if (couponManager.isSameOutcomeSelected(payload.eventId, payload.marketId, payload.outcomeNo)) {
            couponManager.removeOutcome(payload.eventId, payload.marketId, payload.outcomeNo)
            couponManager.setDirty(true)
            trackSelection(payload, "remove_from_cart")
            return
        }

        // In "ALL" mode the event is looked up across all sports instead of by the payload's
        // sport.
        val sportType = if (veldeRioManager.filters.sportType == "ALL")
            "ALL"
        else
            payload.sportType

        // The coupon is left unchanged when the event is not found.
        val event = veldeRioManager.getEvent(payload.eventId, sportType)
            ?: return

        couponManager.addOutcomeByMarketId(
            event,
            payload.marketId,
            Outcome(payload.outcomeNo)
        )

        couponManager.setDirty(true)
        trackSelection(payload, "add_to_cart")
    }

    /** Once a load has finished with nothing to show, the empty state is shown. */
    fun onLoadingUpdated() {
        if (isLoadingLiveData.value != true && eventListFlow.value.isEmpty()) {
            showEmptyState()
        }
    }

    fun requestRefresh() {
        // Only sets the signal; observers of refreshRequested do the refresh.
        refreshSignal.value = true
    }
}
