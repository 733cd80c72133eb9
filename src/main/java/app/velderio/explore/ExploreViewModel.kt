/*
 * Backs an explore screen that shows three highlight lists of betting rows (valuable odds,
 * winners' predictions and most played) in one recycler list, and turns row taps into navigation
 * or betslip changes. The setters fill the per-category row lists, can trim the display to one
 * category, and refreshList joins the lists into the MRecycleAdapter. A tap on an event opens a
 * detail screen, while a tap on an outcome either removes it from the CouponManager betslip or
 * goes through addToBetslip. When the event and market are already in the betslip, the outcome is
 * added at once; otherwise the markets are fetched from CouponsRemoteDataSource and handleEvents
 * finishes the add. The fields marketType and selectedRow carry the tapped category and row across
 * that asynchronous step, so each outcome tap must set both before addToBetslip runs.
 */
package app.velderio.explore

import app.coupon.period.HighlightCategory
import app.coupon2.CouponsRemoteDataSource
import app.extensions.orDefault
import app.list.ListItem
import app.list.MRecycleAdapter
import app.ui.listeners.RowClickListener
import app.resources3.ResourceIds
import app.resources3.StringIds
import android.os.Bundle
import android.view.View
import com.milavo.android.MyApplication
import com.milavo.android.models.Event
import com.milavo.android.models.Outcome
import com.milavo.android.models.TheMostPlayed
import com.milavo.android.models.WinnersPrediction
import com.milavo.android.network.requests.EventMarketsRequest
import com.milavo.android.ui.scenes.velderio.VeldeRioActivity
import com.milavo.android.ui.scenes.velderio.eventdetail.livedetail.EventLiveDetailActivity
import com.milavo.android.ui.scenes.velderio.eventdetail.belvavio.EventDetailActivity
import com.milavo.android.ui.views.list.models.TheMostPlayedRow
import com.milavo.android.ui.views.list.models.ValuableOddRow
import com.milavo.android.ui.views.list.models.WinnersPredictionRow
import com.milavo.android.utils.PopupDisplay
import com.milavo.android.utils.Utils
import com.milavo.android.utils.manager.CouponManager
import com.milavo.android.utils.manager.VeldeRioManager
import com.milavo.domain.model.explore.TheMostPlayedModel
import com.milavo.domain.model.explore.WinnersPredictionModel
import com.milavo.domain.util.Resource
import com.milavo.presentation.base.BaseViewModel
import com.milavo.presentation.remote.mapper.toUiModel
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.ArrayList
import javax.inject.Inject

/**
 * Hilt creates it with the remote data source injected, while the betslip and sports managers are
 * taken from their singletons.
 */
@HiltViewModel
class ExploreViewModel @Inject constructor(
    private val dataSource: CouponsRemoteDataSource
) : BaseViewModel() {

    /**
     * Category of the last outcome tap. handleEvents switches on it to pick which add helper runs,
     * and a null value makes it do nothing.
     */
    private var marketType: HighlightCategory? = null
    /**
     * Row of the last outcome tap. The add helpers cast it to the row type that matches
     * marketType, and the already-selected path in addToBetslip switches on its runtime type, so
     * it is set together with marketType in each outcome branch.
     */
    private var selectedRow: ListItem? = null

    private val betslipManager = CouponManager.getInstance()
    private val sportsManager = VeldeRioManager.getInstance()
    /**
     * Holds the empty-state display, not the list rows. refreshList shows or hides it, and
     * getAdapter exposes it.
     */
    private val adapter = ExploreListState()

    /**
     * The category lists are kept apart so one category can be replaced or cleared without
     * touching the others. refreshList joins them in the order valuable odds, winners'
     * predictions, most played.
     */
    private val valuableOddItems = ArrayList<Any>()
    private val winnersPredictionItems = ArrayList<Any>()
    private val theMostPlayedItems = ArrayList<Any>()
    private val pendingItems = ArrayList<Any>()
    /**
     * Dispatches on the id of the tapped view: the three event ids open screens, the three outcome
     * ids toggle a betslip selection, and other ids are ignored. Each branch casts model to the
     * row type tied to that id.
     */
    private val rowListener = object : RowClickListener {
        override fun onRowClick(view: View, model: ListItem, pos: Int) {
            when (view.id) {


                ResourceIds.valuableOddEvent -> {
                    // Destructures the row's item by its first two components, which are used as
                    // the event id and the sport type.
                    val (id, sportType) = (model as ValuableOddRow).item
                    Utils.openEventDetail(id.orDefault(0), sportType, 0.orDefault(0))
                }
                ResourceIds.winnersPredictionEvent -> {
                    val row = model as WinnersPredictionRow
                    val item = row.item
                    // Uses the item's own phase when it has one. Otherwise a marketKey equal to
                    // "3_1" maps to 2 and anything else to 0. For example, a null phase with key
                    // "3_1" gives 2, so openEventScreen writes the shared filters instead of
                    // passing a bundle.
                    val bettingPhase = when {
                        item.bettingPhase != null -> item.bettingPhase.orDefault()
                        // marketKey is declared after rowListener, but it is only read when a
                        // click arrives, and construction has assigned it by then.
                        row.item.marketKey == marketKey -> 2
                        else -> 0
                    }
                    openEventScreen(
                        item.marketId.orDefault(),
                        item.eventId.orDefault(0),
                        item.sportType,
                        bettingPhase
                    )
                }
                ResourceIds.theMostPlayedEvent -> {
                    val item = (model as TheMostPlayedRow).item
                    Utils.openEventDetail(item.eventId.orDefault(), item.sportType, item.bettingPhase.orDefault())
                }


                ResourceIds.valuableOddOutcome -> {
                    val row = model as ValuableOddRow
                    // Both fields are set before any early return below, so a row with a null id
                    // still leaves them pointing at this tap.
                    marketType = HighlightCategory.VALUABLE_ODDS
                    selectedRow = model
                    // selectedOdd acts as a toggle: a row shown as selected is removed, and any
                    // other row is added.
                    if (row.selectedOdd) {
                        removeValuableOddBet(row)
                    } else {
                        // A missing event id or market id ends the tap with no request and no
                        // change to the betslip.
                        val eventId: Number = row.item.sgId ?: return
                        val marketId: Number = row.item.sgMarketId ?: return
                        // Valuable-odd rows carry no market type or subtype, so nulls are passed
                        // for both into the market request.
                        addToBetslip(
                            eventId.toInt(),
                            marketType = null,
                            marketSubType = null,
                            marketId = marketId.toInt(),
                            sportType = row.item.sportType,
                            outcomeNo = row.item.sgOutcomeNo,
                            odd = row.item.odd,
                        )
                    }
                }
                ResourceIds.winnersPredictionOutcome -> {
                    val row = model as WinnersPredictionRow
                    marketType = HighlightCategory.WINNERS_PREDICTION
                    selectedRow = model
                    if (row.selectedOdd) {
                        removeWinnersPredictionBet(row)
                    } else {
                        // Only the event id is required here; marketId and outcomeNo may pass
                        // through as null.
                        val eventId: Number = row.item.eventId ?: return
                        addToBetslip(
                            eventId.toInt(),
                            marketType = row.item.marketType,
                            marketSubType = row.item.marketSubType,
                            marketId = row.item.marketId,
                            sportType = row.item.sportType,
                            outcomeNo = row.item.outcomeNo,
                            odd = row.item.odd,
                        )
                    }
                }
                ResourceIds.theMostPlayedOutcome -> {
                    val row = model as TheMostPlayedRow
                    marketType = HighlightCategory.THE_MOST_PLAYED
                    selectedRow = model
                    if (row.selectedOdd) {
                        removeMostPlayedBet(row)
                    } else {
                        // Same flow as the winners' prediction branch, keyed by the most-played
                        // item's fields.
                        val eventId: Number = row.item.eventId ?: return
                        addToBetslip(
                            eventId.toInt(),
                            marketType = row.item.marketType,
                            marketSubType = row.item.marketSubType,
                            marketId = row.item.marketId,
                            sportType = row.item.sportType,
                            outcomeNo = row.item.outcomeNo,
                            odd = row.item.odd,
                        )
                    }
                }
            }
        }
    }
    /**
     * Built with rowListener, so every row tap in the list reaches the when above.
     */
    private val listAdapter = MRecycleAdapter(rowListener)
    /**
     * When a winners' prediction item has no betting phase, a match on this key routes the tap to
     * phase 2.
     */
    private val marketKey = "3_1"

    /**
     * Also called from the winners' prediction tap. marketId is used only in phase 2.
     */
    fun openEventScreen(marketId: Int, eventId: Int, sportType: String?, bettingPhase: Int) {
        // Hides the soft keyboard of the foreground activity before switching screens.
        val currentActivity = MyApplication.currentActivity
        currentActivity.hideSoftKeyboard()

        // The detail screens read the event id and sport type from this bundle under these keys.
        // Phase 2 does not pass it.
        val bundle = Bundle()
        bundle.putInt("event-id", eventId)
        bundle.putString("sport-type", sportType)
        // Phase 1 opens live detail and any other value except 2 opens pre-match detail. Phase 2
        // skips the bundle and instead writes the shared VeldeRioManager filters read by
        // VeldeRioActivity.
        when (bettingPhase) {
            1 -> {
                Utils.startActivityWithFlags(EventLiveDetailActivity::class.java, bundle, true)
            }
            2 -> {

                VeldeRioManager.getInstance().filters.selectedLongTermMarket = marketId
                // A null sport type leaves whatever sport type the shared filters already held.
                if (sportType != null) {
                    VeldeRioManager.getInstance().filters.sportType = sportType
                }
                VeldeRioManager.getInstance().filters.bettingPhase = 2

                Utils.startActivityWithFlags(VeldeRioActivity::class.java, null, true)
            }
            else -> {
                Utils.startActivityWithFlags(EventDetailActivity::class.java, bundle, true)
            }
        }
    }

    fun getListAdapter(): MRecycleAdapter = listAdapter

    /**
     * Completes an add after the market request returns. Null or empty data shows a no-events
     * popup and leaves the betslip and row unchanged.
     */
    private fun handleEvents(events: ArrayList<Event>?) {
        if (events.isNullOrEmpty()) {
            PopupDisplay.showSimplePopup(
                MyApplication.currentActivity,
                null,
                MyApplication.currentActivity.getString(StringIds.noEventsMessage)
            )
            return
        }
        // Only the first event is used, since addToBetslip requests a single event.
        val event = events[0]
        when (marketType) {
            HighlightCategory.VALUABLE_ODDS      -> addValuableOddBet(event)
            HighlightCategory.WINNERS_PREDICTION -> addWinnersPredictionBet(event)
            HighlightCategory.THE_MOST_PLAYED    -> addTheMostPlayedBet(event)
            else                                 -> Unit
        }
    }

    /**
     * Despite its name, it checks only that the event and its market are in the betslip for the
     * sport type, not the outcome number. A null market id is checked as 0.
     */
    private fun isOutcomeSelected(eventId: Int?, marketId: Int?, sportType: String?): Boolean {
        return betslipManager.hasEvent(sportType, eventId.orDefault()) &&
                betslipManager.hasMarket(sportType, eventId.orDefault(), marketId ?: 0)
    }

    /**
     * Takes one of two paths. If the event's market is already in the betslip, the outcome is
     * added directly from the given number and odd. Otherwise the event's markets are fetched, and
     * handleEvents adds the outcome from the returned Event. The parameter marketType shadows the
     * field of the same name, so the field is reached as this.marketType.
     */
    private fun addToBetslip(
        eventId: Int,
        marketType: Int?,
        marketSubType: Int?,
        marketId: Int?,
        sportType: String?,
        outcomeNo: Int?,
        odd: Float?
    ) {

        if (isOutcomeSelected(eventId, marketId, sportType)) {
            val row = selectedRow
            // Built from the row values. A null odd becomes 0.0f, and the previous odd is set
            // equal to the current odd.
            val outcome = Outcome()
            outcome.no = outcomeNo.orDefault()
            outcome.odd = odd?.toFloat() ?: 0.0f
            outcome.setPrevious(odd?.toFloat() ?: 0.0f)
            betslipManager.addOutcomeForSelection(
                sportType,
                eventId.orDefault(),
                marketId.orDefault(),
                outcome,
                false
            )
            // Refresh the selection state of whichever kind of row was tapped
            when (row) {
                is ValuableOddRow -> syncValuableOddSelection(row)
                is WinnersPredictionRow -> syncWinnersPredictionSelection(row)
                else -> syncMostPlayedSelection(row as TheMostPlayedRow)
            }
            return
        }

        // The request list holds a single entry built from the event id, market type and subtype.
        val itemIds = ArrayList<EventMarketsRequest>()
        val request = EventMarketsRequest(eventId, marketType, marketSubType)
        itemIds.add(request)
        // The callback runs later, so it restores the marketType and selectedRow of this tap
        // before handling the response.
        val requestType = this.marketType
        val requestRow = selectedRow
        dataSource.getEventsMarkets(ArrayList<Any?>(itemIds)) { resource ->
            this.marketType = requestType
            selectedRow = requestRow
            // The response data is cast to a nullable event list, so a null data field reaches
            // handleEvents as null and shows the popup.
            handleEvents((resource as Resource<*>).data as ArrayList<Event>?)
        }
    }

    /**
     * Each remove helper drops the outcome from the betslip by event, market and outcome ids. It
     * then recomputes selectedOdd from CouponManager rather than simply flipping the flag.
     */
    private fun removeMostPlayedBet(row: TheMostPlayedRow) {
        val itemModel = row.item
        CouponManager.getInstance().removeOutcome(
            itemModel.eventId,
            itemModel.marketId,
            itemModel.outcomeNo
        )
        syncMostPlayedSelection(row)
    }

    /**
     * Valuable-odd rows use their sg ids for the same removal.
     */
    private fun removeValuableOddBet(row: ValuableOddRow) {
        val item = row.item
        CouponManager.getInstance().removeOutcome(item.sgId, item.sgMarketId, item.sgOutcomeNo)
        syncValuableOddSelection(row)
    }

    private fun removeWinnersPredictionBet(row: WinnersPredictionRow) {
        val item = row.item
        CouponManager.getInstance().removeOutcome(item.eventId, item.marketId, item.outcomeNo)
        syncWinnersPredictionSelection(row)
    }

    /**
     * Each sync helper sets selectedOdd from whether CouponManager holds this exact event, market
     * and outcome, so the row matches the betslip after any add or remove.
     */
    private fun syncMostPlayedSelection(row: TheMostPlayedRow) {
        val itemModel = row.item
        row.selectedOdd = CouponManager.getInstance()
            .isSameOutcomeSelected(itemModel.eventId, itemModel.marketId, itemModel.outcomeNo)
    }

    private fun syncValuableOddSelection(row: ValuableOddRow) {
        val item = row.item
        row.selectedOdd = CouponManager.getInstance()
            .isSameOutcomeSelected(item.sgId, item.sgMarketId, item.sgOutcomeNo)
    }

    private fun syncWinnersPredictionSelection(row: WinnersPredictionRow) {
        val item = row.item
        row.selectedOdd = CouponManager.getInstance()
            .isSameOutcomeSelected(item.eventId, item.marketId, item.outcomeNo)
    }

    /**
     * Each add helper casts selectedRow to the row type of the category that handleEvents matched.
     * It looks up the row's market in the fetched event and the outcome by number through the
     * sports manager, adds both to the betslip, then syncs the row.
     */
    private fun addValuableOddBet(event: Event) {
        val row = selectedRow as ValuableOddRow
        val market = event.getMarketById(row.item.sgMarketId)
        val outcome = sportsManager.getOutcome(market, row.item.sgOutcomeNo)
        CouponManager.getInstance().addOutcome(event, market, outcome, false)
        syncValuableOddSelection(row)
    }

    private fun addWinnersPredictionBet(event: Event) {
        val row = selectedRow as WinnersPredictionRow
        val market = event.getMarketById(row.item.marketId)
        // A null outcome number is replaced by orDefault() before the lookup, whereas the
        // valuable-odd helper passes sgOutcomeNo as it is.
        val outcome = sportsManager.getOutcome(market, row.item.outcomeNo.orDefault())
        CouponManager.getInstance().addOutcome(event, market, outcome, false)
        syncWinnersPredictionSelection(row)
    }

    private fun addTheMostPlayedBet(event: Event) {
        val row = selectedRow as TheMostPlayedRow
        val market = event.getMarketById(row.item.marketId)
        val outcome = sportsManager.getOutcome(market, row.item.outcomeNo.orDefault())
        CouponManager.getInstance().addOutcome(event, market, outcome, false)
        syncMostPlayedSelection(row)
    }

    /**
     * Exposes the empty-state holder that refreshList updates.
     */
    fun getAdapter(): ExploreListState = adapter

    /**
     * A null or empty list keeps the rows already loaded; a header names the screen type whose
     * rows alone stay shown.
     */
    fun setMostPlayedItems(list: List<TheMostPlayed>?, header: String?) {
        if (!list.isNullOrEmpty()) {
            theMostPlayedItems.clear()
            list.forEachIndexed { index, item ->
                val model = TheMostPlayedModel(item.homeTeam, item.awayTeam, item.mbc, item.odd, item.dateTime,
                    item.eventId, item.marketId, item.outcomeNo, item.marketType, item.marketSubType,
                    item.specialOddValue.toString(), item.mostPlayedOutcome, item.sportType, item.bettingPhase)
                // Rows are numbered from 1 in list order, so the third item gets 3. Each row also
                // receives the betslip manager.
                theMostPlayedItems.add(TheMostPlayedRow(index + 1, model.toUiModel(), betslipManager))
            }
        }
        // The header trim runs after any replacement, so it can also clear lists that earlier
        // calls filled.
        header?.let { keepOnly(it) }
        refreshList()
    }

    /**
     * Follows the same rules as setMostPlayedItems, except that rows carry no position number.
     */
    fun setWinnersPredictionItems(list: ArrayList<WinnersPrediction>?, header: String?) {
        if (!list.isNullOrEmpty()) {
            winnersPredictionItems.clear()
            list.forEach { item ->
                val model = WinnersPredictionModel(item.eventName, item.mbc, item.odd, item.playCount, item.date,
                    item.eventId, item.marketId, item.outcomeNo, item.marketType, item.marketSubType,
                    item.specialOddValue.toString(), item.outcomeName, item.bettingPhase, item.sportType)
                winnersPredictionItems.add(WinnersPredictionRow(model.toUiModel(), betslipManager))
            }
        }
        header?.let { keepOnly(it) }
        refreshList()
    }

    /**
     * Each of the three known headers clears the other two category lists: the first keeps
     * valuable odds, the second keeps winners' predictions, and the third keeps most played. Any
     * other header clears nothing.
     */
    private fun keepOnly(header: String) {
        when (header) {
            "Değerli əmsallar" -> { winnersPredictionItems.clear(); theMostPlayedItems.clear() }
            "Kazananların Tahminleri" -> { valuableOddItems.clear(); theMostPlayedItems.clear() }
            "En Çok Oynayanlar" -> { valuableOddItems.clear(); winnersPredictionItems.clear() }
        }
    }

    /** Valuable odds, winners' predictions, then most played; with none, the empty state shows. */
    private fun refreshList() {
        // A new list is built on each call, so the adapter never holds the category lists
        // themselves, and later clears do not change its items until the next refresh.
        val rows = ArrayList<Any>()
        rows.addAll(valuableOddItems)
        rows.addAll(winnersPredictionItems)
        rows.addAll(theMostPlayedItems)
        listAdapter.items = rows
        // Redraws the whole list, since rows in any category may have changed.
        listAdapter.notifyDataSetChanged()
        if (rows.isEmpty()) {
            adapter.showEmpty(MyApplication.currentActivity.getString(com.milavo.android.R.string.msg_empty_string_winners_prediction))
        } else {
            adapter.hide()
        }
    }
}
