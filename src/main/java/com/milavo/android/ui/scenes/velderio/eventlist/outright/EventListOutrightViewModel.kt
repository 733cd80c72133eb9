package com.milavo.android.ui.scenes.velderio.eventlist.outright

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.coupon.render.EventListItem
import app.coupon.render.EventUiMapper
import app.coupon.render.OutcomeItemFactory
import app.resources3.ResourceIdsSecondary
import com.milavo.android.models.Event
import com.milavo.android.models.LeftMenuResponse
import com.milavo.android.models.Outcome
import app.outcome.OutcomeButtonClickPayload
import com.milavo.android.utils.helpers.AnalyticsTracker
import com.milavo.android.utils.manager.CouponManager
import com.milavo.android.utils.manager.VeldeRioManager
import com.milavo.presentation.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import javax.inject.Inject

/**
 * ViewModel for managing and displaying long-term sports events (outright markets).
 *
 * Handles mapping, sorting, and interaction logic, and exposes
 * UI state flows for Compose UI and live updates.
 */
@HiltViewModel
class EventListOutrightViewModel @Inject constructor() : BaseViewModel() {

    private val veldeRioManager = VeldeRioManager.getInstance()
    private val cartManager = CouponManager.getInstance()
    /**
     * Starts from the filter's long-term market; later selections change only this field, never
     * the filter.
     */
    private var selectedMarketId: Int = veldeRioManager.filters.selectedLongTermMarket
    var selectedItemIndex: Int = 0
    var hasLoaded: Boolean = false

    data class EmptyStateUi(
        val visible: Boolean,
        val iconRes: Int,
        val title: String,
        val message: String
    )

    private val _emptyState = MutableLiveData(EmptyStateUi(false, 0, "", ""))
    val emptyState: LiveData<EmptyStateUi> = _emptyState

    private val _eventItemsFlow = MutableStateFlow<List<EventListItem>>(emptyList())
    val eventItemsFlow: StateFlow<List<EventListItem>> = _eventItemsFlow.asStateFlow()

    /**
     * Tracks a cart-related analytics event (add/remove) for the given outcome.
     *
     * @param payload The event info from the outcome button.
     * @param action The action string (e.g. "add_to_cart", "remove_from_cart").
     */
    private fun trackCartEvent(payload: OutcomeButtonClickPayload, action: String) {
        AnalyticsTracker.trackListingItem(
            eventId = payload.eventId.toString(),
            bettingPhase = payload.phase,
            configSportName = payload.leagueName,
            bettingTypeName = payload.sportType,
            totalOdds = payload.outcomeOdd,
            competitorNames = payload.eventName,
            eventName = payload.marketName,
            date = payload.eventMbc,
            logEvent = action,
            listingParam = "Bulletin"
        )
    }

    /**
     * Updates the current event item list when a specific outcome is clicked or deselected.
     *
     * @param payload The clicked outcome's metadata.
     */
    private fun updateItemsForPayload(payload: OutcomeButtonClickPayload) {
        val current = _eventItemsFlow.value
        if (current.isEmpty()) return

        // Decided before mapping, from the clicked outcome's own selected flag. If it was
        // selected, every outcome of that event and market is deselected. Otherwise the clicked
        // one is selected and its siblings are deselected.
        val isAlreadySelected = current
            .filterIsInstance<EventListItem.LongTermOutcome>()
            .any {
                val p = it.outcomeButtonUiModel.outcomeButtonClickPayload
                p?.eventId == payload.eventId &&
                        p.marketId == payload.marketId &&
                        p.outcomeNo == payload.outcomeNo &&
                        it.outcomeButtonUiModel.outcomeButtonSelected
            }

        val updated = current.map {
            if (it is EventListItem.LongTermOutcome) {
                val selection = it.outcomeButtonUiModel
                val payloadMatch = selection.outcomeButtonClickPayload
                if (payloadMatch != null &&
                    payloadMatch.eventId == payload.eventId &&
                    payloadMatch.marketId == payload.marketId
                ) {
                    val shouldSelect = !isAlreadySelected && payloadMatch.outcomeNo == payload.outcomeNo
                    it.copy(
                        outcomeButtonUiModel = selection.copy(
                            iconChangeColor = if (shouldSelect) selection.outcomeButtonSelectedColor else selection.oddBgColor,
                            outcomeButtonSelected = shouldSelect
                        )
                    )
                } else it
            } else it
        }

        _eventItemsFlow.update { updated }
    }

    /**
     * Compares outcomes by odds (lowest first), placing invalid (<= 1.0) values at the end.
     *
     * @param a the first outcome
     * @param b the second outcome
     * @return comparison result
     */
    private fun compareByOdds(a: Outcome, b: Outcome): Int {
        // Odds of 1 or less become 9999 so they sort after every real price. For example, odds
        // 2.5, 0 and 1.8 sort as 1.8, 2.5, 0. sortedWith is stable, so invalid odds keep their
        // relative order.
        val aOdd = if (a.odd > 1) a.odd else 9999f
        val bOdd = if (b.odd > 1) b.odd else 9999f
        return aOdd.compareTo(bOdd)
    }

    /**
     * Returns the appropriate icon resource for the empty state (search vs no matches).
     */
    private fun getEmptyStateIcon(): Int {
        return if (!veldeRioManager.filters.searchKey.isNullOrEmpty()) ResourceIdsSecondary.pic_empty_search
        else ResourceIdsSecondary.pic_datanotfound
    }

    /**
     * Builds a sorted and formatted list of UI items for outright (long-term) events.
     * Groups them by league, maps outcomes to UI models, and selects previously chosen outcomes.
     *
     * @return A flat list of [EventListItem] for rendering.
     */
    private fun buildItems(): List<EventListItem> {
        // Stays 0 when no market matches selectedMarketId.
        selectedItemIndex = 0
        val items = mutableListOf<EventListItem>()
        // -1 makes the first matching event emit a header. A new header is added whenever leagueId
        // differs from the previous event's, so a league appears once only if getSortedEvents
        // returns its events together.
        var activeLeagueId = -1

        veldeRioManager
            .getSortedEvents(veldeRioManager.filters.sportType, veldeRioManager.filters.bettingPhase).let { @Suppress("UNCHECKED_CAST") (it as ArrayList<Event>) }
            .takeIf { it.isNotEmpty() }
            ?.forEach { event ->
                if (veldeRioManager.filters.inSearchFilter(event)) {
                    if (activeLeagueId != event.leagueId) {
                        activeLeagueId = event.leagueId
                        val league = veldeRioManager.getLeague(event.leagueId)
                        // Produces "<competition>. <league>", where the competition is the current
                        // sport's entry containing this league id. Either part may be missing,
                        // giving just the league name or just "<competition>. ".
                        val leagueName = ((veldeRioManager.sports as List<LeftMenuResponse>?).orEmpty()
                            .filter { it.sportType == veldeRioManager.filters.sportType }
                            .flatMap { it.competitions.orEmpty() }
                            .find { it.competitions.orEmpty().any { c -> c.id.toString() == league?.id.toString() } }
                            ?.name?.plus(". ") ?: "") + (league?.name ?: "")
                        items.add(EventUiMapper.createMoreButtonUiModel(leagueName, league?.flag))
                    }

                    event.marketsById.orEmpty().forEach { (_, market) ->
                        val isSelected = selectedMarketId == market.id
                        items.add(EventUiMapper.createMarketInfoUiModel(event, market, isSelected))
                        if (isSelected) {
                            // Points at the selected market's info row, before its spacer and
                            // outcomes are added.
                            selectedItemIndex = items.lastIndex
                            items.add(EventListItem.JustView(outrightType = EventListItem.OutrightSlot.SPACE_FOR_OUTRIGHT))

                            var hasValidOutcome = false
                            market.outcomes
                                .sortedWith { a, b -> compareByOdds(a, b) }
                                .forEach { outcome ->
                                    val item = OutcomeItemFactory.buildOutcomeItem(
                                        event, market, outcome, veldeRioManager,
                                        cartManager.isSameOutcomeSelected(event.id, market.id, outcome.no)
                                    )
                                    items.add(EventUiMapper.toOutcomeButtonUiModel(item))
                                    hasValidOutcome = true
                                }

                            // The two trailing spacers are added only when the market has at least
                            // one outcome. The bottom marker below is added for every market,
                            // selected or not.
                            if (hasValidOutcome) {
                                items.add(EventListItem.JustView(outrightType = EventListItem.OutrightSlot.SPACE_FOR_OUTRIGHT))
                                items.add(EventListItem.JustView(outrightType = EventListItem.OutrightSlot.SPACE_FOR_OUTRIGHT))
                            }
                        }
                        items.add(EventListItem.JustView(outrightType = EventListItem.OutrightSlot.BOTTOM_OF_LONGTERM_MARKET))
                    }
                }
            }

        return items
    }

    /**
     * Called when a new long-term market is selected in the UI.
     * Toggles selection and republishes the dataset.
     *
     * @param market The tapped long-term market.
     */
    private fun selectMarket(market: EventListItem.LongTermMarket) {
        // Tapping the already selected market clears the selection to 0; tapping another switches
        // to it.
        selectedMarketId = if (market.marketId == selectedMarketId) 0 else market.marketId
        publishItems()
    }

    /**
     * Triggers data re-publishing and clears previous empty state.
     */
    fun refresh() {
        clearEmptyState()
        publishItems()
        // Set after publishing, so an empty result on the first refresh shows no empty state.
        // Later publishes do show it.
        hasLoaded = true
    }

    /**
     * Public click handler for outcome buttons (Compose-compatible).
     *
     * @param payload The clicked outcome's metadata.
     */
    fun onOutcomeClicked(payload: OutcomeButtonClickPayload) {
        // Toggles the buttons locally first. publishItems below then rebuilds the list from cart
        // state.
        updateItemsForPayload(payload)

        when {
            // The cart, not the button's isSelected flag, decides between removal and addition.
            cartManager.isSameOutcomeSelected(payload.eventId, payload.marketId, payload.outcomeNo) -> {
                cartManager.removeOutcome(payload.eventId, payload.marketId, payload.outcomeNo)
                cartManager.setDirty(true)
                publishItems()
                trackCartEvent(payload, "remove_from_cart")
            }
            else -> {
                // If the event is not found, nothing is added to the cart or published, and the
                // local toggle from updateItemsForPayload remains.
                val event = veldeRioManager.getEvent(payload.eventId, payload.sportType) ?: return
                cartManager.addOutcomeByMarketId(event, payload.marketId, Outcome(payload.outcomeNo))
                cartManager.setDirty(true)
                publishItems()
                trackCartEvent(payload, "add_to_cart")
            }
        }
    }

    /**
     * Handles market selection interaction.
     */
    val marketSelectionHandler: (EventListItem.LongTermMarket) -> Unit = { selectMarket(it) }

    /**
     * Regenerates the UI list and updates the `eventItemsFlow`.
     * If the list is empty, shows an appropriate empty state.
     */
    fun publishItems() {
        val result = buildItems()
        if (result.isNotEmpty()) {
            _eventItemsFlow.value = result
        } else {
            // An empty result still replaces the previous list before the empty state is shown.
            _eventItemsFlow.value = emptyList()
            showEmptyState()
        }
    }

    /**
     * Clears the empty state view.
     */
    private fun clearEmptyState() {
        _emptyState.value = EmptyStateUi(false, 0, "", "")
    }

    /**
     * Displays an empty state message if no events or markets are available.
     */
    private fun showEmptyState() {
        // Suppressed until the first refresh has completed its publish.
        if (!hasLoaded) return

        val isSearch = !veldeRioManager.filters.searchKey.isNullOrEmpty()
        val message = if (isSearch) {
            "Xahiş edirik, düzgün yazdığınıza əmin olun və ya fərqli sözlər yoxlayın."
        } else {
            "Xahiş edirik başqa bir idman tipi seçin və ya filteri bir də yoxlayın."
        }

        _emptyState.value = EmptyStateUi(
            visible = true,
            iconRes = getEmptyStateIcon(),
            title = if (isSearch) "Nəticə Tapılmadı!" else "Mərc tapılmadı",
            message = message
        )
    }
}
