/*
 * Drives the favorites event list. The adapter is filled with the favorites held by the
 * LiveScoreManager singleton. Row taps show messages, open chat, the event detail or one of its
 * tabs, or toggle the favorite. Toggling updates the manager, refreshes the current activity's tab
 * manager, then clears and rebuilds the list, so an event that is no longer a favorite drops out.
 */
package com.milavo.android.ui.scenes.sportsbook.eventlist;

import android.view.View;

import com.milavo.android.MyApplication;
import com.milavo.android.R;
import com.milavo.android.models.Event;
import com.milavo.android.ui.scenes.sportsbook.VeldeRioActivity;

import androidx.lifecycle.ViewModel;

import shared.common.core.listeners.ItemClickListener;
import shared.common.core.ui.scenes.sportsbook.adapter.ItemAdapter;
import shared.common.core.ui.scenes.sportsbook.adapter.ListItem;
import shared.common.core.ui.scenes.sportsbook.items.eventlist.EventRowItem;
import shared.common.core.utils.ActivityNavigator;
import shared.common.core.utils.DateFormatter;
import shared.common.core.utils.favorites.LiveScoreManager;

import java.util.ArrayList;

public class EventListFavoriteViewModel extends ViewModel {


    public ItemAdapter<ListItem> adapter;
    public final ItemClickListener<ListItem> clickListener = (v, data, position) -> handleItemClick(v, data, position);


    private void handleItemClick(View view, ListItem data, int position) {

        Event event = null;
        // Every case except the favorite button casts data straight to EventRowItem.
        switch (view.getId()) {

            case R.id.event_list_row_live_iv:
                // Builds the message from the remaining time computed from the event's closeDate.
                ActivityNavigator.showMessage("Bu Matça Canlı Mərc Edə Bilərsiz \n" + "Qalan müddət\n" + ": " + DateFormatter.formatRemainingTime(((EventRowItem)data).getEvent().closeDate));
                break;

            case R.id.event_list_row_chat_iv:
                event = ((EventRowItem) data).getEvent();
                ActivityNavigator.openChat(event, "Sohbet");
                break;

            case R.id.event_list_row_tv_iv:
                event = ((EventRowItem) data).getEvent();
                ActivityNavigator.showMessage("Bu matç " + event.tvChannel + " kanalında canlı yayımlanacaq.");
                break;

            case R.id.event_list_row_comment_iv:
                event = ((EventRowItem) data).getEvent();
                // Opens tab index 3 of the event.
                ActivityNavigator.openEventTab(event, 3);
                break;


            case R.id.item_event_list_left_view:
            case R.id.event_list_row_name_title:
            case R.id.event_list_row_more_btn:
                ActivityNavigator.openEventDetail(((EventRowItem) data).getEvent());
                break;

            case R.id.event_list_row_fav_btn:

                // The favorite branch checks the type first; for any other item, event stays null
                // and nothing after this is done.
                if (data instanceof EventRowItem) {
                    EventRowItem rowItem = (EventRowItem) data;
                    event = rowItem.getEvent();
                    // Flips the row's own flag right away, before the manager is updated.
                    rowItem.setFavorite(!rowItem.isFavorite());

                }

                if (event != null) {
                    LiveScoreManager.getInstance().toggleFavorite(event);
                    // The current activity must be a VeldeRioActivity for this cast to succeed.
                    VeldeRioActivity activity = (VeldeRioActivity) MyApplication.getCurrentActivity();
                    activity.getTabManager().refresh();
                    // Clearing first and then setting the items again makes the list reflect the
                    // manager's updated favorites.
                    getAdapter().clear();
                    refreshAdapter();
                }

                break;
        }
    }


    public ItemAdapter<ListItem> getAdapter() {
        if (null == adapter) {
            adapter = new ItemAdapter<>(clickListener);
        }
        return adapter;
    }

    public void refreshAdapter() {
        ArrayList<ListItem> items = getFavorites();
        getAdapter().setItems(items);
    }


    /**
     * Returns the manager's list as it stands, without copying it.
     */
    public ArrayList<ListItem> getFavorites() {
        LiveScoreManager liveScoreManager = LiveScoreManager.getInstance();
        ArrayList<ListItem> result = liveScoreManager.getFavorites();

        return result;
    }

}
