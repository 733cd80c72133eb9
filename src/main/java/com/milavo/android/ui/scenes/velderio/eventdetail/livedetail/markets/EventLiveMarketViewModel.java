/*
 * Holds the state behind the live-event market list and rebuilds that list into a lazily created
 * adapter. The state is the expanded group ids, the current page index and the event identity. Row
 * taps arrive through the click listener, which routes by the tapped view's id. A group
 * expand/collapse tap flips that group's id in the expanded set, looks the event up again by the
 * stored id and sport, and reloads the markets so the rows follow the new state. loadMarkets saves
 * the page, id and sport it receives, so a later toggle reloads the same event and page.
 */
package com.milavo.android.ui.scenes.velderio.eventdetail.livedetail.markets;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.milavo.android.MyApplication;
import com.milavo.android.models.Event;
import com.milavo.android.ui.views.MarketRowViewModel;
import com.milavo.android.ui.views.list.models.eventdetail.EventDetailMarketGroupRow;
import com.milavo.android.utils.PopupDisplay;
import com.milavo.android.utils.manager.VeldeRioManager;
import com.milavo.presentation.base.BaseViewModel;

import app.list.ListItem;
import app.list.MRecycleAdapter;
import app.resources3.ResourceIds;
import app.ui.listeners.RowClickListener;
import app.util.PhoneDateHelper;

import java.util.ArrayList;

public class EventLiveMarketViewModel extends BaseViewModel {
    public ArrayList<ListItem> marketItems = new ArrayList<>();
    public MutableLiveData<String> emptyStateButtonEvent = new MutableLiveData<>();
    public MutableLiveData<Boolean> errorLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> successLiveData = new MutableLiveData<>();
    /**
     * Group ids that are currently expanded. toggleGroup adds or removes ids, and loadMarkets
     * hands this same list to the loader.
     */
    public ArrayList<Integer> expandedGroupIds = new ArrayList<>();
    /**
     * These three are overwritten by loadMarkets and read back by the group toggle. Before the
     * first load they are page 1 and SOCCER.
     */
    public int pageIndex = 1;
    public int eventId;
    public String sportType = "SOCCER";
    public MRecycleAdapter adapter;

    //Click
    public final RowClickListener itemClickListener;

    public EventLiveMarketViewModel() {
        // Every row tap goes to handleClick, which picks its action by the tapped view's id.
        itemClickListener = (view, item, position) -> handleClick(view, item, position);
    }

    private void handleClick(View clickView, ListItem item, int itemPos) {
        int id = clickView.getId();
        if (id == ResourceIds.summaryItemLayout) {
            // Only the emission matters here; the value it carries is an empty string.
            emptyStateButtonEvent.setValue("");
        // The info dialog opens only when the tapped market has non-empty info.
        } else if (id == ResourceIds.infoIconLayout) {
            if (item instanceof MarketRowViewModel) {
                MarketRowViewModel market = (MarketRowViewModel) item;
                String info = market.getMarketInfo();
                if (info != null && !info.isEmpty()) {
                    PopupDisplay.showSimplePopup(MyApplication.getContext(), market.getMarketName(), info);
                }
            }
        } else if (id == ResourceIds.expandCollapseGroupIconLayout) { // toggle group
            // Only a group row may carry this view id. Any other item type would throw
            // ClassCastException here.
            EventDetailMarketGroupRow rootGroup = (EventDetailMarketGroupRow) item;
            // The toggle runs before the reload so the loader sees the updated expanded set. The
            // event is then fetched again with the id and sport saved by the last loadMarkets.
            toggleGroup(rootGroup.getGroupId());
            Event event = VeldeRioManager.getInstance().getEvent(eventId, sportType);
            loadMarkets(pageIndex, event);
        }
    }

    /**
     * The boxed Integer parameter makes remove(Object) drop the matching id rather than an index.
     * For example, [5, 12] toggled with 12 becomes [5], and toggled with 7 becomes [5, 12, 7].
     */
    public final void toggleGroup(Integer groupId) {
        if (expandedGroupIds.contains(groupId)) {
            expandedGroupIds.remove(groupId);
        } else {
            expandedGroupIds.add(groupId);
        }
    }

    public MRecycleAdapter getAdapter() {
        // The adapter is created once and then reused, so every load fills the same adapter, which
        // is bound to itemClickListener.
        if (adapter == null) {
            adapter = new MRecycleAdapter(itemClickListener);
        }
        return adapter;
    }

    public void loadMarkets(int pageIdx, Event event) {
        // A null event leaves the stored page, id, sport and the adapter unchanged.
        if (event == null) {
            return;
        }
        // These values are stored before loading so that a later group toggle can rebuild this
        // same event and page.
        this.pageIndex = pageIdx;
        this.eventId = event.getId();
        this.sportType = event.getSportType();
        // Builds the market list for the event into the adapter
        PhoneDateHelper marketLoader = new PhoneDateHelper();
        marketLoader.withAdapter(getAdapter());
        marketLoader.withEvent(event);
        marketLoader.withExpanded(expandedGroupIds);
        marketLoader.withSelected(pageIdx);
        marketLoader.load(null, this, null);
    }

}
