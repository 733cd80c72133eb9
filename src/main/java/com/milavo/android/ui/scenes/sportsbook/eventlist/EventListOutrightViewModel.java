/*
 * Builds the outright (long-term) market list for the current sport type and betting phase.
 * buildItems skips events outside the search filter and adds a league header whenever the league
 * changes. It adds one row per market, and under the selected market it adds that market's
 * outcomes sorted by odd, with spacer rows around them. Tapping a market row toggles the selection
 * and rebuilds the list. An empty result shows a no-result state whose text and icon depend on
 * whether a search key is set. That state appears only after onDataLoaded has set loaded. The
 * selection starts from the settings' selectedLongTermMarket.
 */
package com.milavo.android.ui.scenes.sportsbook.eventlist;

import android.view.View;

import com.milavo.android.R;
import com.milavo.android.models.Event;
import com.milavo.android.models.Market;
import com.milavo.android.models.Outcome;

import f.l.i_2;
import androidx.lifecycle.ViewModel;

import shared.common.core.listeners.ItemClickListener;
import shared.common.core.ui.scenes.sportsbook.adapter.ItemAdapter;
import shared.common.core.ui.scenes.sportsbook.adapter.ListItem;
import shared.common.core.ui.scenes.sportsbook.items.LayoutItem;
import shared.common.core.ui.scenes.sportsbook.items.eventlist.EventHeaderItem;
import shared.common.core.ui.scenes.sportsbook.items.eventlist.OutcomeItem;
import shared.common.core.ui.scenes.sportsbook.items.eventlist.OutrightMarketItem;
import shared.common.core.utils.data.AppContextHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

public class EventListOutrightViewModel extends ViewModel {

    public i_2<Integer> emptyIcon;
    public i_2<String> emptyMessage;
    public i_2<String> emptyTitle;
    public i_2<Boolean> loading;

    /**
     * Reset to 0 on each build, then set to the list position of the selected market's row.
     */
    public int selectedIndex = 0;

    public ItemAdapter<ListItem> adapter;
    public int selectedMarketId;
    public final AppContextHolder config = AppContextHolder.getInstance();
    public boolean loaded;


    public final ItemClickListener<ListItem> clickListener = (v, data, position) -> handleItemClick(v, data, position);


    private void handleItemClick(View view, ListItem data, int position) {
        switch (view.getId()) {
            case R.id.item_long_term_market_wrap:

                // Tapping the selected market again stores 0; tapping another market selects it.
                // For example, with 12 selected, tapping 12 gives 0 and tapping 7 gives 7.
                int tapId = ((OutrightMarketItem) data).getMarket().id;

                // If user taps again, then close it
                setSelectedMarketId(tapId == getSelectedMarketId() ? 0 : tapId);

                // Repaint the list
                refreshItems();
                break;
            default:
                break;
        }
    }


    public ItemAdapter<ListItem> getAdapter() {
        if (null == adapter) {
            adapter = new ItemAdapter<>(clickListener);
        }
        return adapter;
    }

    public EventListOutrightViewModel() {
        selectedMarketId = config.getSettings().selectedLongTermMarket;
    }

    /**
     * Uses the info icon when the search key is empty and the search icon otherwise.
     */
    public final int getNoResultIcon() {
        boolean noSearch = AppContextHolder.getInstance().getSettings().getSearchKey().isEmpty();
        return noSearch ? R.mipmap.icon_no_result_info : R.mipmap.icon_no_result_search;
    }

    /**
     * These holders are created lazily on first access, so callers always get the same instance.
     */
    public i_2<Integer> getEmptyIcon() {
        if (null == this.emptyIcon) {
            this.emptyIcon = new i_2<>();
        }
        return emptyIcon;
    }

    public i_2<String> getEmptyMessage() {
        if (null == this.emptyMessage) {
            this.emptyMessage = new i_2<>();
        }
        return emptyMessage;
    }

    public i_2<String> getEmptyTitle() {
        if (null == this.emptyTitle) {
            this.emptyTitle = new i_2<>();
        }
        return emptyTitle;
    }

    public i_2<Boolean> getLoading() {

        if (null == this.loading) {
            this.loading = new i_2<>();
        }
        return loading;
    }

    public ArrayList<ListItem> buildItems() {
        ArrayList<ListItem> result = new ArrayList<>();
        selectedIndex = 0;


        ArrayList<Event> events = config.getEvents(config.getSettings().getSportType(), config.getSettings().getBettingPhase());

        if (events.size() > 0) {
            int lastLeagueId = -1;
            for (int i = 0; i < events.size(); i++) {
                Event event = events.get(i);


                if (!config.getSettings().inSearchFilter(event))
                    continue;


                // A header is added whenever the league differs from the last kept event's league.
                // Leagues 5, 5, 8, 5 therefore produce headers for 5, 8 and then 5 again.
                if (lastLeagueId != event.leagueId) {

                    result.add(new EventHeaderItem(event));
                    lastLeagueId = event.leagueId;
                }


                // Build items
                for (Map.Entry<Integer, Market> marketEntry : event.getMarkets().entrySet()) {
                    Market market = marketEntry.getValue();
                    result.add(new OutrightMarketItem(event, market, selectedMarketId == market.id));

                    if (selectedMarketId == market.id) {
                        // The row just added is the last element, so its index is size minus one.
                        selectedIndex = result.size() - 1;

                        ArrayList<Outcome> outcomes = market.getOutcomes();

                        // Sorts ascending by odd, treating odds of 1.0 or below as 9999 so they go
                        // last; for example, 2.5, 0 and 1.8 become 1.8, 2.5 and 0. This sorts the
                        // list returned by getOutcomes.
                        Collections.sort(outcomes, (o1, o2) -> {
                            Float odd1 = o1.getOdd() > 1.0f ? o1.getOdd() : 9999f;
                            Float odd2 = o2.getOdd() > 1.0f ? o2.getOdd() : 9999f;
                            return Float.compare(odd1, odd2);
                        });

                        // Dummy for top space
                        result.add(new LayoutItem(R.layout.item_event_space_for_outright));
                        boolean dummiesAdded = false;
                        for (int o = 0; o < outcomes.size(); o++) {
                            result.add(new OutcomeItem(event, market, outcomes.get(o)));
                            dummiesAdded = true;
                        }

                        if (dummiesAdded) {
                            result.add(new LayoutItem(R.layout.item_event_space_for_outright));
                            result.add(new LayoutItem(R.layout.item_event_space_for_outright));
                        }

                    }

                    // Dummy item for bottom space
                    result.add(new LayoutItem(R.layout.item_event_bottom_of_longterm_market));
                }
            }
        }

        return result;
    }

    public int getSelectedMarketId() {
        return selectedMarketId;
    }

    public void onDataLoaded() {
        hideLoading();
        // loaded is set before the refresh so showEmptyState does not return early when the result
        // is empty.
        loaded = true;
        refreshItems();
    }

    public final void refreshItems() {

        ArrayList<ListItem> outrightItems = buildItems();

        // On an empty result the adapter is not updated, so it keeps its previous items.
        if (null == outrightItems || outrightItems.size() <= 0) {
            showEmptyState();
            return;
        }

        // Uses the field directly, so getAdapter must already have created the adapter.
        adapter.setItems(outrightItems);
    }

    public final void hideLoading() {
        getLoading().f(false);
    }

    public void setSelectedMarketId(int selectedMarketId) {
        this.selectedMarketId = selectedMarketId;
    }

    public void showEmptyState() {
        // Before the first data load, no empty state is shown.
        if (!loaded)
            return;
        getLoading().f(false);

        String msg;
        String title = "";

        // The same search-key test as getNoResultIcon chooses between the search-specific text and
        // the general text.
        if (!config.getSettings().getSearchKey().isEmpty()) {
            msg = "Xahiş edirik, düzgün yazdığınıza əmin olun və ya fərqli sözlər yoxlayın.";
            title = "Nəticə Tapılmadı!";
        } else {
            msg = "Xahiş edirik başqa bir idman tipi seçin və ya filteri bir də yoxlayın.";
            title = "Mərc tapılmadı";
        }

        int icon = getNoResultIcon();
        getEmptyIcon().f(icon);
        getEmptyMessage().f(msg);
        getEmptyTitle().f(title);
    }
}
