/*
 * Builds the pre-match market list for one event and reacts to taps on its rows. buildMarketGroups
 * stores the event, gathers the group ids of all its markets from the market config, orders them
 * by configured priority and maps each to its description. loadGroup then gives the adapter, the
 * stored event, the expanded group ids and, only when showRatios is on, the play ratio response to
 * a new MarketGroupLoader that fills the adapter. Row taps clear the search text, show a
 * description dialog, or toggle a group and reload the current tab. setPlayRatioResponse also
 * triggers a reload, so the event should already be stored by buildMarketGroups.
 */
package com.milavo.android.ui.scenes.sportsbook.eventdetail.belvavio.market;

import android.view.View;

import com.milavo.android.MyApplication;
import com.milavo.android.R;
import com.milavo.android.models.ConfigMarketGroup;
import com.milavo.android.models.Event;
import com.milavo.android.models.Market;
import com.milavo.android.network.responses.PlayRatioResponse;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import shared.common.core.listeners.ItemClickListener;
import shared.common.core.ui.scenes.sportsbook.adapter.ItemAdapter;
import shared.common.core.ui.scenes.sportsbook.adapter.ListItem;
import shared.common.core.ui.scenes.sportsbook.items.market.MarketDetailItem;
import shared.common.core.ui.scenes.sportsbook.items.market.MarketGroupHeaderItem;
import shared.common.core.ui.scenes.sportsbook.items.market.MarketGroupItem;
import shared.common.core.ui.scenes.sportsbook.items.market.MarketSubtitleItem;
import shared.common.core.ui.scenes.sportsbook.items.market.MarketTitleItem;
import shared.common.core.utils.DialogHelper;
import shared.common.core.utils.MarketGroupLoader;
import shared.common.core.utils.data.AppContextHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class EventPreMarketsViewModel extends ViewModel {
    public ArrayList<ListItem> items;
    public ItemAdapter<ListItem> adapter;
    public MutableLiveData<String> searchText = new MutableLiveData<>();
    /**
     * Ids of the groups currently expanded; every loader gets this list, so expansion survives
     * reloads.
     */
    public ArrayList<Integer> expandedGroupIds = new ArrayList<>();

    /**
     * loadGroup writes the same argument into both selectedGroup and selectedTab.
     */
    public int selectedGroup = -1;
    public int selectedTab = 1;


    /**
     * Read from settings in the constructor; while false, loadGroup passes a null ratio response
     * to the loader.
     */
    public boolean showRatios = false;

    public final ItemClickListener<ListItem> clickListener = (v, data, position) -> handleItemClick(v, data, position);
    public Event event;
    public PlayRatioResponse playRatioResponse;
    public final AppContextHolder appConfig = AppContextHolder.getInstance();


    public EventPreMarketsViewModel() {
        new ArrayList<>();
        showRatios = appConfig.getSettings().isShowRatios();
    }

    private void handleItemClick(View view, ListItem data, int position) {

        String title;
        String message;

        switch (view.getId()) {
            case R.id.button_item_empty_state_all_ratios:
                searchText.setValue("");
                break;

            case R.id.event_detail_market_name:

                // Each item type opens an info dialog only when its description is non-empty. The
                // title comes from a different getter per type: the market id for header and
                // subtitle items, the event id for detail items, and the title for title items.
                if (data instanceof MarketGroupHeaderItem) {
                    MarketGroupHeaderItem item = (MarketGroupHeaderItem) data;
                    message = item.getDescription();

                    if (message != null && !message.isEmpty()) {
                        title = item.getMarketId();
                        DialogHelper.showInfo(MyApplication.context, title, message);
                    }
                } else if (data instanceof MarketDetailItem) {
                    MarketDetailItem item = (MarketDetailItem) data;
                    message = item.getDescription();

                    if (message != null && !message.isEmpty()) {
                        title = item.getEventId();
                        DialogHelper.showInfo(MyApplication.context, title, message);
                    }
                } else if (data instanceof MarketSubtitleItem) {
                    MarketSubtitleItem item = (MarketSubtitleItem) data;
                    message = item.getDescription();

                    if (message != null && !message.isEmpty()) {
                        title = item.getMarketId();
                        DialogHelper.showInfo(MyApplication.context, title, message);
                    }
                } else if (data instanceof MarketTitleItem) {
                    MarketTitleItem item = (MarketTitleItem) data;
                    message = item.getDescription();

                    if (message != null && !message.isEmpty()) {
                        title = item.getTitle();
                        DialogHelper.showInfo(MyApplication.context, title, message);
                    }
                }

                break;

            // event_detail_market_group_wrap
            case R.id.event_detail_market_group_wrap:
                // The cast assumes only MarketGroupItem rows carry this view id; any other row
                // type would throw ClassCastException.
                MarketGroupItem item = (MarketGroupItem) data;
                toggleGroup(item.getGroupId());
                // Reloading with selectedTab rebuilds the list so the new expanded state of the
                // group shows at once.
                loadGroup(selectedTab);
                break;

        }

    }


    /**
     * Orders two group ids by their configured priority, ascending; for example, a group with
     * priority 1 sorts before one with priority 5.
     */
    private int compareMarketGroups(Integer gr0, Integer gr1) {

        ConfigMarketGroup group0 = appConfig.getMarketConfig().getMarketGroup(gr0);
        ConfigMarketGroup group1 = appConfig.getMarketConfig().getMarketGroup(gr1);

        return Integer.compare(group0.priority, group1.priority);
    }

    public final void toggleGroup(Integer groupId) {

        // groupId is an Integer, so remove takes the value-based overload and removes the id
        // itself rather than an index.
        if (expandedGroupIds.contains(groupId)) {
            expandedGroupIds.remove(groupId);
        } else
            expandedGroupIds.add(groupId);

    }

    /**
     * Returns null when the event, its markets or the market config is missing; otherwise returns
     * a map in priority order. The set drops group ids shared by several markets.
     */
    public HashMap<Integer, String> buildMarketGroups(Event event) {
        this.event = event;
        ArrayList<Integer> groups = null;
        Set<Integer> uniqueGroups = new HashSet<>();
        HashMap<Integer, String> groupMap = null;
        if (event != null && event.getMarkets() != null && appConfig.hasMarketConfig()) {


            for (Map.Entry<Integer, Market> marketEntry : event.getMarkets().entrySet()) {
                Market market = marketEntry.getValue();
                // Each market's type key is looked up in the market config, and all of that
                // market's group lookups are collected.
                uniqueGroups.addAll(appConfig.getMarketConfig().getMarket(market.getType().getKey()).getMarketLookups());
            }

            for (Map.Entry<Integer, Market> marketEntry : event.getMarkets().entrySet()) {
                Market market = marketEntry.getValue();
                uniqueGroups.addAll(appConfig.getMarketConfig().getMarket(market.getType().getKey()).getMarketLookups());

            }

            // HashSet order is arbitrary, so the ids are copied to a list and sorted to give a
            // fixed display order.
            groups = new ArrayList<>(uniqueGroups);
            sortMarketGroups(groups);

            groupMap = mapGroupDescriptions(groups);
        }

        return groupMap;
    }

    /**
     * Creates the adapter lazily with this model's click listener; loadGroup uses the same lazy
     * check.
     */
    public ItemAdapter<ListItem> getAdapter() {
        if (null == adapter) {
            adapter = new ItemAdapter<>(clickListener);
        }
        return adapter;
    }


    public int getDefaultSpan() {
        return 0;
    }

    /**
     * The LinkedHashMap keeps insertion order, so the keys stay in the same order as the given
     * list.
     */
    public final LinkedHashMap<Integer, String> mapGroupDescriptions(ArrayList<Integer> groups) {
        LinkedHashMap<Integer, String> marketsGroups = new LinkedHashMap<>();

        for (Integer group : groups)
            marketsGroups.put(group, appConfig.getMarketConfig().getMarketGroup(group).description);
        return marketsGroups;
    }

    public PlayRatioResponse getPlayRatioResponse() {
        return playRatioResponse;
    }

    public boolean isShowRatios2() {
        return showRatios;
    }

    public void loadGroup(int selectedGroup) {
        this.selectedGroup = selectedGroup;

        if (null == adapter) {
            adapter = new ItemAdapter<>(clickListener);
        }


        this.selectedTab = selectedGroup;
        // Each call builds a new loader configured from the current state; the loader receives
        // this view model as its second argument.
        MarketGroupLoader loader = new MarketGroupLoader();
        loader.setAdapter(adapter);
        loader.setEvent(event);
        loader.setSelectedGroup(selectedGroup);
        loader.setExpandedGroupIds(expandedGroupIds);
        loader.setPlayRatioResponse(showRatios ? playRatioResponse : null);
        loader.execute(null, this);


    }


    public void setPlayRatioResponse(PlayRatioResponse playRatioResponse) {
        this.playRatioResponse = playRatioResponse;

        // A null response is replaced by an empty one with an empty list, so the loader gets a
        // non-null response when ratios are shown.
        if (this.playRatioResponse == null) {
            this.playRatioResponse = new PlayRatioResponse();
            this.playRatioResponse.list = new ArrayList<>();
        }


        loadGroup(selectedGroup);
    }

    public void setShowRatios(boolean showRatios) {
        this.showRatios = showRatios;
    }

    /**
     * Sorts the given list in place and returns that same list.
     */
    public ArrayList<Integer> sortMarketGroups(ArrayList<Integer> source) {
        Collections.sort(source, (gr1, gr2) -> compareMarketGroups(gr1, gr2));
        return source;
    }
}
