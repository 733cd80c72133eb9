/*
 * Builds the explore list from three kinds of rows: valuable odds, winners predictions and most
 * played. A row tap either opens an event screen or adds or removes a betslip outcome, and each
 * row's selected flag is kept in step with BetslipManager. The setters fill one section list, may
 * clear the others by header, and then call refreshList, which rebuilds the adapter and the state
 * view. Tapping an unselected odd records the tab and row, then requests that event's market. The
 * callback picks an add*Bet method by tab, which finds the market and outcome, adds them to the
 * betslip and re-reads the selected flag.
 */
package com.milavo.android.ui.scenes.explore.contents

import android.os.Bundle
import android.view.View
import com.milavo.android.MyApplication
import com.milavo.android.R
import com.milavo.android.models.Event
import com.milavo.android.models.Outcome
import com.milavo.android.models.TheMostPlayed
import com.milavo.android.models.WinnersPrediction
import com.milavo.android.network.requests.EventMarketsRequest
import com.milavo.android.ui.scenes.velderio.VeldeRioActivity
import com.milavo.android.ui.scenes.velderio.eventdetail.livedetail.EventLiveDetailActivity
import com.milavo.android.ui.scenes.velderio.eventdetail.belvavio.EventDetailActivity
import androidx.lifecycle.ViewModel
import app.common.core.enums.ExploreSection
import app.common.core.listeners.ItemClickListener
import app.common.core.data.remote.sources.CouponsRemoteDataSource
import app.common.core.ui.components.views.state.StateView
import app.common.core.ui.widgets.list.adapter.ItemAdapter
import app.common.core.ui.widgets.list.adapter.ListItem
import app.common.core.ui.widgets.list.rows.TheMostPlayedRow
import app.common.core.ui.widgets.list.rows.ValuableOddRow
import app.common.core.ui.widgets.list.rows.WinnersPredictionRow
import app.common.core.utils.ActivityNavigator
import app.common.core.utils.DialogHelper
import app.common.core.utils.numbers.IntUtils
import app.common.core.utils.managers.AppContextHolder
import app.common.core.utils.managers.BetslipManager
import java.util.ArrayList

/**
 * The data source is used only by fetchEventMarkets, which requests a single event market per odd
 * tap.
 */
class ExploreContentViewModel constructor(private val dataSource: CouponsRemoteDataSource) :
    ViewModel() {

    /**
     * selectedTab and selectedItem belong together: the add*Bet methods cast selectedItem to the
     * row type that selectedTab implies, so a mismatched pair makes the cast throw.
     */
    private var selectedTab: ExploreSection? = null
    private var selectedItem: ListItem? = null

    private var appSettings = AppContextHolder.getInstance()
    var stateView = StateView()
        private set
    /**
     * The section lists hold the rows, and displayItems is only their concatenation, rebuilt on
     * every refreshList call.
     */
    private var displayItems: ArrayList<ListItem> = arrayListOf()
    private var valuableOddItems: ArrayList<ListItem> = arrayListOf()
    private var winnersPredictionItems: ArrayList<ListItem> = arrayListOf()
    private var mostPlayedItems: ArrayList<ListItem> = arrayListOf()

    /**
     * A winners prediction with no bettingPhase is treated as phase 2 when its market key equals
     * this value, and as phase 0 otherwise.
     */
    private val winnersMarketKey = "3_1"

    /**
     * Dispatches on the tapped view's id: the row layout ids navigate to an event, and the odd
     * view ids toggle a betslip outcome. Each cast assumes the adapter passes the row type that
     * owns that view id.
     */
    private val itemClickListener = object : ItemClickListener<ListItem> {
        override fun onItemClick(v: View, model: ListItem, position: Int) {
            when (v.id) {
                R.id.linear_layout_view_item_winners_prediction -> {
                    model as WinnersPredictionRow
                    val calculatedBettingPhase: Int
                    model.getWinnersPrediction().let { winnersPrediction ->
                        calculatedBettingPhase = winnersPrediction.bettingPhase
                            ?: if (model.getWinnersPrediction().marketKey == winnersMarketKey) 2 else 0


                        openEventDetail(
                            winnersPrediction.marketId,
                            IntUtils.orDefault(
                                winnersPrediction.eventId,
                                0
                            ),
                            winnersPrediction.sportType,
                            calculatedBettingPhase
                        )
                    }
                }

                R.id.linear_layout_view_item_valuable_odd -> {
                    model as ValuableOddRow
                    // Navigation here takes the event and sport from the first two destructuring
                    // components of the valuable odd.
                    model.getValuableOdd().let { valuable ->
                        ActivityNavigator.openEvent(
                            IntUtils.orDefault(
                                valuable.component1(),
                                0
                            ),
                            valuable.component2(),
                            IntUtils.orDefault(
                                0,
                                0
                            )
                        )
                    }
                }

                R.id.linear_layout_item_the_most_played -> {
                    model as TheMostPlayedRow
                    model.getMostPlayed().let { mostPlayed ->
                        ActivityNavigator.openEvent(
                            IntUtils.toIntOrDefault(
                                mostPlayed.eventId
                            ),
                            mostPlayed.sportType,
                            IntUtils.toIntOrDefault(
                                mostPlayed.bettingPhase
                            )
                        )
                    }
                }


                // selectedTab and selectedItem are set before the fetch because processEvents
                // reads them only when the response arrives. fetchEventMarkets keeps the values
                // from its own click and restores them before processEvents runs.
                R.id.text_view_item_winners_prediction_odd -> {
                    model as WinnersPredictionRow
                    selectedTab = ExploreSection.WINNERS_PREDICTION

                    selectedItem = model

                    // A selected row is deselected at once with no network call. An unselected row
                    // is added only after its market has been fetched.
                    if (model.isSelected()) {
                        removeWinnersPredictionSelection(model)
                    } else {
                        // Without an event id the tap ends silently, but selectedTab and
                        // selectedItem keep the values just assigned.
                        val eventId = model.getWinnersPrediction().eventId ?: return
                        fetchEventMarkets(eventId.toInt(), model.getWinnersPrediction().marketId)
                    }
                }
                R.id.linear_layout_valuable_odd_odd -> {
                    model as ValuableOddRow
                    selectedTab = ExploreSection.VALUABLE_ODDS
                    selectedItem = model
                    if (model.isSelected())
                        removeValuableOddSelection(model)
                    else {
                        // Both ids are required: if either is null, no request is sent.
                        val sgId = model.getValuableOdd().sgId ?: return
                        val sgMarketId = model.getValuableOdd().sgMarketId ?: return
                        fetchEventMarkets(sgId.toInt(), sgMarketId.toInt())
                    }
                }


                R.id.text_view_item_the_most_played_odd -> {
                    model as TheMostPlayedRow
                    selectedTab = ExploreSection.THE_MOST_PLAYED
                    selectedItem = model

                    if (model.isSelected()) {
                        removeMostPlayedSelection(model)
                    } else {
                        val eventId = model.getMostPlayed().eventId ?: return
                        val marketId = model.getMostPlayed().marketId ?: return
                        fetchEventMarkets(
                            eventId.toInt(),
                            marketId.toInt()
                        )
                    }

                }

                else -> {
                }
            }
        }
    }

    var adapter: ItemAdapter<ListItem>
        private set

    /**
     * Every row shares this one listener, so all tap handling passes through itemClickListener.
     */
    init {
        adapter = ItemAdapter(itemClickListener)
    }

    fun onFilterChanged(newFilter: String) {
    }

    /**
     * The flag is recomputed from BetslipManager, not toggled, so it matches the betslip even when
     * an add or remove changed nothing. The outcome is keyed by sgId, sgMarketId and sgOutcomeNo.
     */
    fun updateValuableOddState(model: ValuableOddRow) {
        model.setSelected(
            BetslipManager.getInstance()
                .containsOutcome(model.getValuableOdd().sgId, model.getValuableOdd().sgMarketId, model.getValuableOdd().sgOutcomeNo)
        )
    }

    /**
     * Only the first event of the response is used. A null or empty response shows a not-found
     * dialog on the current activity and leaves the betslip and row unchanged.
     */
    private fun processEvents(remoteEvents: ArrayList<Event>?) {
        if (remoteEvents.isNullOrEmpty()) {
            DialogHelper.showDialog(
                MyApplication.currentActivity,
                null,
                MyApplication.instance().getString(R.string.msg_events_outcome_not_found)
            )
        } else {
            val remoteEvent = remoteEvents[0]

            // A null selectedTab adds nothing.
            when (selectedTab) {
                ExploreSection.VALUABLE_ODDS -> {
                    addValuableOddBet(remoteEvent)
                }
                ExploreSection.WINNERS_PREDICTION -> {
                    addWinnersPredictionBet(remoteEvent)
                }

                ExploreSection.THE_MOST_PLAYED -> {
                    addMostPlayedBet(remoteEvent)
                }
                else -> {}
            }
        }
    }

    /**
     * Finds the market by the row's marketId and the outcome by its outcomeNo, adds both with the
     * event to the betslip, then refreshes the row flag. This needs selectedItem to be a
     * TheMostPlayedRow.
     */
    fun addMostPlayedBet(remoteEvent: Event) {
        val theMostPlayedRow = this.selectedItem as TheMostPlayedRow
        val eventMarket = remoteEvent.getMarketById(theMostPlayedRow.getMostPlayed().marketId)
        val theMostPlayedOutcome: Outcome =
            ListItem.findOutcome(
                eventMarket,
                theMostPlayedRow.getMostPlayed().outcomeNo
            )

        BetslipManager.getInstance().addOutcome(remoteEvent, eventMarket, theMostPlayedOutcome)
        updateMostPlayedState(theMostPlayedRow)
    }


    /**
     * Same flow as addMostPlayedBet, but keyed by the valuable odd's sgMarketId and sgOutcomeNo.
     */
    fun addValuableOddBet(remoteEvent: Event) {
        val valuableOddRow = this.selectedItem as ValuableOddRow
        val eventMarket = remoteEvent.getMarketById(valuableOddRow.getValuableOdd().sgMarketId)
        val valuable =
            ListItem.findOutcome(
                eventMarket,
                valuableOddRow.getValuableOdd().sgOutcomeNo
            )
        BetslipManager.getInstance().addOutcome(remoteEvent, eventMarket, valuable)
        updateValuableOddState(valuableOddRow)
    }

    /**
     * A null or empty list keeps the previous most played rows instead of clearing them. Null
     * entries are skipped, but the rank still counts them: entries [a, null, b] get ranks 1 and 3.
     */
    fun setMostPlayedItems(mostPlayedList: List<TheMostPlayed>?, header: String?) {
        if (!mostPlayedList.isNullOrEmpty()) {
            mostPlayedItems.clear()

            mostPlayedList.forEachIndexed { index, mostPlayed ->
                if (mostPlayed != null) {
                    mostPlayedItems.add(
                        TheMostPlayedRow(index + 1, mostPlayed, BetslipManager.getInstance())
                    )
                }
            }
        }
        // With a null header no other section is cleared, so several sections can be shown
        // together.
        header?.let { clearOtherLists(it) }
        refreshList()
    }


    /**
     * Like setMostPlayedItems, a null or empty input keeps the old rows. Every entry becomes a
     * row, with no rank.
     */
    fun setWinnersPredictionItems(
        winnersPrediction: ArrayList<WinnersPrediction>?,
        header: String?
    ) {
        if (!winnersPrediction.isNullOrEmpty()) {
            winnersPredictionItems.clear()

            winnersPrediction.forEach { prediction ->
                winnersPredictionItems.add(WinnersPredictionRow(prediction, BetslipManager.getInstance()))
            }
        }
        header?.let { clearOtherLists(it) }
        refreshList()
    }

    /**
     * Needs selectedItem to be a WinnersPredictionRow. The market is looked up by marketId and the
     * outcome by outcomeNo.
     */
    fun addWinnersPredictionBet(remoteEvent: Event) {
        val winnersPredictionRow = this.selectedItem as WinnersPredictionRow
        val eventMarket = remoteEvent.getMarketById(winnersPredictionRow.getWinnersPrediction().marketId)
        val winnersPredictionOutcome =
            ListItem.findOutcome(
                eventMarket,
                winnersPredictionRow.getWinnersPrediction().outcomeNo
            )

        BetslipManager.getInstance().addOutcome(remoteEvent, eventMarket, winnersPredictionOutcome)
        updateWinnersPredictionState(winnersPredictionRow)
    }


    /**
     * Sections are appended in a fixed order: valuable odds, then winners predictions, then most
     * played. If all are empty, the state view shows the empty message and the adapter stays
     * cleared. Otherwise the state view is hidden and displayItems is handed to the adapter.
     */
    fun refreshList() {
        displayItems.clear()
        adapter.clearItems()

        if (valuableOddItems.size > 0) {
            displayItems.addAll(valuableOddItems)
        }
        if (winnersPredictionItems.size > 0) {
            displayItems.addAll(winnersPredictionItems)
        }
        if (mostPlayedItems.size > 0) {
            displayItems.addAll(mostPlayedItems)
        }

        if (IntUtils.isZero(displayItems.size)) {
            stateView.showEmpty(MyApplication.currentActivity.getString(R.string.msg_empty_string_winners_prediction))
        } else {
            stateView.setVisible(false)
            adapter.setItems(displayItems)
        }
    }

    // Keeps only the list that belongs to the given section header.
    fun clearOtherLists(header: String) {
        // The header must equal one of the three strings exactly. Any other header clears nothing.
        when (header) {
            "Değerli əmsallar" -> {
                winnersPredictionItems.clear()
                mostPlayedItems.clear()
            }

            "Kazananların Tahminleri" -> {
                valuableOddItems.clear()
                mostPlayedItems.clear()
            }

            "En Çok Oynayanlar" -> {
                valuableOddItems.clear()
                winnersPredictionItems.clear()
            }
        }
    }

    /**
     * selectedLongTermMarket is used only in phase 2. Phase 1 opens live detail and phase 2 opens
     * the long-term screen. Any other phase, including 0, opens the regular detail screen with the
     * event-id and sport-type bundle.
     */
    fun openEventDetail(
        selectedLongTermMarket: Int,
        eventId: Int,
        sportType: String?,
        bettingPhase: Int
    ) {
        // The keyboard is hidden before any of the three screens starts.
        MyApplication.instance().hideSoftKeyboard()
        val bundle = Bundle()
        bundle.putInt("event-id", eventId)
        bundle.putString("sport-type", sportType)

        when (bettingPhase) {
            1 -> {
                ActivityNavigator.startActivity(EventLiveDetailActivity::class.java, bundle, true)
            }

            2 -> {
                // Phase 2 starts the velderio with no bundle. The market, sport type and phase
                // reach it only through the shared velderio filter, so they must be written
                // before startActivity.
                AppContextHolder.getInstance().getVeldeRioFilter().selectedLongTermMarket = selectedLongTermMarket

                AppContextHolder.getInstance().getVeldeRioFilter().setSportType(sportType)
                AppContextHolder.getInstance().getVeldeRioFilter().setBettingPhase(2)

                ActivityNavigator.startActivity(VeldeRioActivity::class.java, null, true)
            }

            else -> {
                ActivityNavigator.startActivity(EventDetailActivity::class.java, bundle, true)
            }
        }
    }

    private fun fetchEventMarkets(eventId: Int, marketId: Int) {
        val eventMarketsRequestList = ArrayList<EventMarketsRequest>()
        eventMarketsRequestList.add(
            EventMarketsRequest(
                eventId,
                marketId
            )
        )

        // Example: tap odd A, then tap odd B before A's response arrives. The fields now hold B,
        // but A's callback restores A's tab and row, so A's outcome is added to A's row.
        val requestTab = selectedTab
        val requestItem = selectedItem
        dataSource.loadEvents(eventMarketsRequestList) {
            selectedTab = requestTab
            selectedItem = requestItem
            processEvents(it.data)
        }
    }

    /**
     * Removes by eventId, marketId and outcomeNo, then re-reads the flag, so the row shows
     * whatever the betslip actually holds.
     */
    private fun removeMostPlayedSelection(model: TheMostPlayedRow) {
        BetslipManager.getInstance().removeOutcome(
            model.getMostPlayed().eventId,
            model.getMostPlayed().marketId,
            model.getMostPlayed().outcomeNo
        )

        updateMostPlayedState(model)

    }

    /**
     * Uses the same sg keys as updateValuableOddState, so the removal and the flag check refer to
     * one outcome.
     */
    private fun removeValuableOddSelection(model: ValuableOddRow) {
        BetslipManager.getInstance()
            .removeOutcome(model.getValuableOdd().sgId, model.getValuableOdd().sgMarketId, model.getValuableOdd().sgOutcomeNo)

        updateValuableOddState(model)

    }

    private fun removeWinnersPredictionSelection(model: WinnersPredictionRow) {
        BetslipManager.getInstance().removeOutcome(
            model.getWinnersPrediction().eventId,
            model.getWinnersPrediction().marketId,
            model.getWinnersPrediction().outcomeNo
        )

        updateWinnersPredictionState(model)

    }

    /**
     * The most played flag is true only while the betslip holds this eventId, marketId and
     * outcomeNo.
     */
    fun updateMostPlayedState(model: TheMostPlayedRow) {
        model.setSelected(
            BetslipManager.getInstance()
                .containsOutcome(
                    model.getMostPlayed().eventId,
                    model.getMostPlayed().marketId,
                    model.getMostPlayed().outcomeNo
                )
        )
    }
    /**
     * Keyed like removeWinnersPredictionSelection, so after a removal this reports the row as
     * unselected.
     */
    fun updateWinnersPredictionState(model: WinnersPredictionRow) {
        model.setSelected(
            BetslipManager.getInstance().containsOutcome(model.getWinnersPrediction().eventId, model.getWinnersPrediction().marketId, model.getWinnersPrediction().outcomeNo)
        )
    }
}
