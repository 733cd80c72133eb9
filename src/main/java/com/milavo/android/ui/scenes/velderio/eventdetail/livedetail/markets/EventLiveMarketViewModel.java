package com.milavo.android.ui.scenes.velderio.eventdetail.livedetail.markets;

import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.milavo.android.MyApplication;
import com.milavo.android.R;
import com.milavo.android.models.Event;

import core.app.common.listeners.ItemClickListener;
import core.app.common.ui.widgets.list.base.ItemAdapter;
import core.app.common.ui.widgets.list.base.ListItem;
import core.app.common.ui.widgets.list.items.market.MarketGroupItem;
import core.app.common.ui.widgets.list.items.market.MarketItem;
import core.app.common.ui.widgets.list.items.market.OutcomeMarketItem;
import core.app.common.ui.widgets.list.items.market.SelectionMarketItem;
import core.app.common.ui.widgets.list.items.market.TitledMarketItem;
import core.app.common.util.DialogHelper;
import core.app.common.util.MarketListTask;
import core.app.common.util.managers.AppContextHolder;

import java.util.ArrayList;

/**
 * Backs the live event market list. Each group toggle rebuilds the whole list through
 * MarketListTask, using the page and event recorded by the last loadMarkets call.
 */
public class EventLiveMarketViewModel extends ViewModel {
    public ArrayList<ListItem> marketItems = new ArrayList<>();
    public MutableLiveData<String> statusMessage = new MutableLiveData<>();
    public ArrayList<Integer> expandedGroupIds = new ArrayList<>();
    public int pageIndex = 1;
    public int eventId;
    public String sportType = "SOCCER";
    public ItemAdapter<ListItem> adapter;

    //Click
    public final ItemClickListener<ListItem> itemClickListener;

    public EventLiveMarketViewModel() {
        itemClickListener = (view, item, position) -> handleClick(view, item, position);

        AppContextHolder.getInstance();
    }

    private void handleClick(View clickView, ListItem item, int itemPos) {
        switch (clickView.getId()) {
            // Posts an empty string. LiveData delivers it to observers even if the previous value
            // was also empty.
            case R.id.button_item_empty_state_all_ratios:
                statusMessage.setValue("");
                break;
            // The info dialog opens only when the tapped item has non-empty info. TitledMarketItem
            // supplies its title as the dialog heading; the other item types supply their name.
            case R.id.event_detail_market_name:
                if (item instanceof MarketItem) {
                    MarketItem market = (MarketItem) item;
                    String info = market.getInfo();
                    if (info != null && !info.isEmpty()) {
                        DialogHelper.showInfo(MyApplication.context, market.getName(), info);
                    }
                } else if (item instanceof OutcomeMarketItem) {
                    OutcomeMarketItem outcome = (OutcomeMarketItem) item;
                    String info = outcome.getInfo();
                    if (info != null && !info.isEmpty()) {
                        DialogHelper.showInfo(MyApplication.context, outcome.getName(), info);
                    }
                } else if (item instanceof SelectionMarketItem) {
                    SelectionMarketItem selection = (SelectionMarketItem) item;
                    String info = selection.getInfo();
                    if (info != null && !info.isEmpty()) {
                        DialogHelper.showInfo(MyApplication.context, selection.getName(), info);
                    }
                } else if (item instanceof TitledMarketItem) {
                    TitledMarketItem market = (TitledMarketItem) item;
                    String info = market.getInfo();
                    if (info != null && !info.isEmpty()) {
                        DialogHelper.showInfo(MyApplication.context, market.getTitle(), info);
                    }
                }
                break;
            case R.id.event_detail_market_group_wrap: // toggle group
                // Only a MarketGroupItem may carry this view id. Any other item type would throw
                // ClassCastException here.
                MarketGroupItem rootGroup = (MarketGroupItem) item;
                toggleGroup(rootGroup.getGroupId());
                // The event is found again by the eventId and sportType that loadMarkets stored.
                // If no cached event matches, loadMarkets returns early and the list is not
                // rebuilt.
                Event event = AppContextHolder.getInstance().getEvent(eventId, sportType);
                loadMarkets(pageIndex, event);
                break;
        }
    }

    /**
     * The parameter is Integer so that remove(Object) drops the id by value. With an int,
     * remove(int) would treat the id as a list index.
     */
    public final void toggleGroup(Integer groupId) {
        if (expandedGroupIds.contains(groupId)) {
            expandedGroupIds.remove(groupId);
        } else {
            expandedGroupIds.add(groupId);
        }
    }

    public ItemAdapter<ListItem> getAdapter() {
        if (adapter == null) {
            adapter = new ItemAdapter<>(itemClickListener);
        }
        return adapter;
    }

    /**
     * A null event changes nothing, not even pageIndex, eventId or sportType. Otherwise these
     * fields are stored first so that a later group toggle reloads the same event and page.
     */
    public void loadMarkets(int pageIdx, Event event) {
        if (event == null) {
            return;
        }
        this.pageIndex = pageIdx;
        this.eventId = event.getId();
        this.sportType = event.getSportType();
        // Builds the market list for the event into the adapter
        MarketListTask marketLoader = new MarketListTask();
        marketLoader.setAdapter(getAdapter());
        marketLoader.setEvent(event);
        marketLoader.setExpandedGroupIds(expandedGroupIds);
        marketLoader.setPageIndex(pageIdx);
        marketLoader.execute(this, null);
    }

}
