/*
 * Builds the data-bound list for a dialog that switches from one event to another of the same
 * sport type and betting phase. The constructor loads and sorts those events through
 * VeldeRioManager. createList then turns them into league header rows, separator rows and event
 * rows for the selected league only, fills the shared adapter and flips the content and
 * empty-state visibilities. A search key, debounced on the main looper, and clicks on league
 * headers both rebuild the list. Clicking an event row reports its id to selectListener and sets
 * dismissResult to true.
 */
package com.milavo.android.models.observables;

import app.ui.listeners.RowClickListener;
import listeners.ResetPasswordOptionListener;

import app.list.MRecycleAdapter;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.milavo.android.models.Event;
import com.milavo.android.models.League;
import com.milavo.android.ui.views.list.models.JustViewRow;
import com.milavo.android.ui.views.list.models.QuickChangeEventRow;
import com.milavo.android.ui.views.list.models.QuickChangeLeagueRow;
import com.milavo.android.utils.Utils;
import com.milavo.android.utils.manager.VeldeRioManager;

import java.util.ArrayList;
import java.util.Collections;

import app.list.ListItem;
import app.resources3.ResourceIds;
import app.resources3.ResourceIdsPrimary;

import androidx.databinding.BaseObservable;

public class QuickEventChangeDialogItem extends BaseObservable {


    /**
     * Field initializers run before this body, including listItemClickListener declared further
     * down. So the adapter receives a non-null listener, and the null defaults do not overwrite
     * the listener and LiveData assigned here. The first selected league is the given event's
     * league. With a null event nothing is loaded, events stays null and the empty state shows at
     * once.
     */
    public QuickEventChangeDialogItem(Event event, ResetPasswordOptionListener selectListener, MutableLiveData dismissResult) {
        this.selectListener = selectListener;
        this.dismissResult = dismissResult;
        if (event != null) {
            selectedLeagueId = event.leagueId;
            this.event = event;
            adapter = new MRecycleAdapter(listItemClickListener);
            listItems = new ArrayList<>();
            // initEvent must run first, because createList reads the events it fills.
            initEvent();
            createList();
        } else {
            selectedLeagueId = -1;
            this.event = null;
            adapter = new MRecycleAdapter(listItemClickListener);
            listItems = new ArrayList<>();
            setContentVisibility(View.GONE);
            setEmptyStateVisibility(View.VISIBLE);
        }
    }

    /**
     * Bound to the main looper, so debounced rebuilds from setSearchKey run on the UI thread.
     */
    private Handler searchHandler = new Handler(Looper.getMainLooper());
    private Runnable searchRunnable = null;
    private MutableLiveData dismissResult = null;
    private ResetPasswordOptionListener selectListener = null;
    private final MRecycleAdapter adapter;
    private final ArrayList<ListItem> listItems;
    private String searchKey = "";
    private int contentVisibility = View.VISIBLE;
    private int emptyStateVisibility = View.GONE;
    private final String message = "Axtarış kriteriyalarınıza uyğun heç bir mərc tapılmadı.";

    /**
     * -1 means no league is chosen yet, and createList then picks the league of the first event
     * that passes the search. Clicking the selected header sets 0 instead. That is not -1, so no
     * league is auto-picked, and headers show without event rows unless some event's leagueId is
     * 0.
     */
    private int selectedLeagueId = -1;

    private Event event = null;
    private ArrayList<Event> events;

    /**
     * Fetches the events for the current event's sport type and betting phase and sorts that list
     * in place. A null result becomes an empty list, so createList shows the empty state.
     */
    private void initEvent() {
        if (event == null) {
            events = new ArrayList<>();
            return;
        }
        String sportType = event.getSportType();
        int bettingPhase = event.bettingPhase;
        events = VeldeRioManager.getInstance().getEventsList(sportType, bettingPhase);
        if (events == null){
            events = new ArrayList<>();
            return;
        }
        // Order by league priority, then league id (descending), close date and name
        Collections.sort(events, (ev1, ev2) -> {
            // Null entries sort before any event, and createList skips them.
            if (ev1 == null && ev2 == null) {
                return 0;
            }
            if (ev1 == null) return -1;
            if (ev2 == null) return 1;

            int priority = 0;

            League l1 = VeldeRioManager.getInstance().getLeague(ev1.leagueId);
            League l2 = VeldeRioManager.getInstance().getLeague(ev2.leagueId);

            // Events of unknown leagues sort after known ones; if both leagues are unknown,
            // priority stays 0 and ordering falls through to close date. Example: priorities 1
            // and 2 put the first league first; with equal priority, ids 9 and 5 put 9 first.
            if (l1 != null && l2 != null) {
                priority = Integer.compare(l1.getPriority(), l2.getPriority());
                if (priority == 0) {
                    priority = Integer.compare(l2.getId(), l1.getId());
                }
            } else if (l1 != null || l2 != null) {
                priority = l1 == null ? 1 : -1;
            }

            if (priority != 0) {
                return priority;
            }

            // Ties on league fall to the earlier close date, e.g. 1000 before 2000.
            int time = Long.compare(ev1.closeDate, ev2.closeDate);
            if (time != 0) {
                return time;
            }

            String name1 = ev1.getName();
            String name2 = ev2.getName();

            // Null names sort before non-null ones; two non-null names compare case-sensitively
            // with String.compareTo.
            if (name1 == null || name2 == null) {
                if (name1 == null && name2 == null) {
                    return 0;
                }
                return name1 == null ? -1 : 1;
            }

            return name1.compareTo(name2);
        });
    }



    /**
     * Re-posts itself to the main looper when called from another thread, so this method changes
     * listItems and the adapter only on the UI thread.
     */
    private void createList() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(this::createList);
            return;
        }
        listItems.clear();

        if (events == null || events.isEmpty()) {
            setContentVisibility(View.GONE);
            setEmptyStateVisibility(View.VISIBLE);
            return;
        }
        // leagueId holds the league of the last group seen. isSelectedEvent turns true once a
        // selected-league event row is added and stays true, so every later header gets a
        // separator before it. Example with leagues A (selected, two events), B and C: A header,
        // separator, A1, A2, separator, B header, separator, C header.
        int leagueId = 0;
        int leagueCount = 0;
        boolean isSelectedEvent = false;
        for (int i = 0; i < events.size(); i++) {
            Event ev = events.get(i);
            if (ev == null) {
                continue;
            }

            String evName = ev.getName();
            if (evName == null) {
                evName = "";
            }

            // Events whose name fails Utils.containsNormalized against the search key are dropped,
            // so a league with no matching event gets no header.
            if (!this.searchKey.isEmpty() && !Utils.containsNormalized(evName, this.searchKey)) {
                continue;
            }

            if (selectedLeagueId == -1){
                selectedLeagueId = ev.leagueId;
            }

            if (ev.leagueId != leagueId) {

                if (isSelectedEvent && leagueCount > 0){
                    listItems.add(new JustViewRow(ResourceIdsPrimary.event_filter_list_dash));
                }

                leagueId = ev.leagueId;
                League league = VeldeRioManager.getInstance().getLeague(leagueId);

                // A league that VeldeRioManager cannot find gets no header and does not count
                // toward leagueCount. Its events are still listed if it is the selected league.
                if (league != null) {
                    QuickChangeLeagueRow row = new QuickChangeLeagueRow(
                            league.getId(),
                            league.getName(),
                            league.getFlag(),
                            selectedLeagueId == ev.leagueId
                    );

                    listItems.add(row);
                    leagueCount++;

                    if (selectedLeagueId == leagueId){
                        listItems.add(new JustViewRow(ResourceIdsPrimary.event_filter_list_dash));
                    }
                }
            }

            if (selectedLeagueId == ev.leagueId) {
                isSelectedEvent = true;
                QuickChangeEventRow row = new QuickChangeEventRow(ev);
                listItems.add(row);
            }
        }

        // If every event was filtered out, the adapter keeps its previous list, but the empty
        // state hides the content.
        if (listItems.size() > 0) {
            adapter.setList(listItems);
            setContentVisibility(View.VISIBLE);
            setEmptyStateVisibility(View.GONE);
        }else {
            setContentVisibility(View.GONE);
            setEmptyStateVisibility(View.VISIBLE);
        }
    }

    public MRecycleAdapter getAdapter() {
        return adapter;
    }

    public int getContentVisibility() {
        return contentVisibility;
    }

    /**
     * Each visibility setter notifies data binding of its property, so the bound views update.
     */
    public void setContentVisibility(int contentVisibility) {
        this.contentVisibility = contentVisibility;
        notifyPropertyChanged(49);
    }

    public int getEmptyStateVisibility() {
        return emptyStateVisibility;
    }

    public void setEmptyStateVisibility(int emptyStateVisibility) {
        this.emptyStateVisibility = emptyStateVisibility;
        notifyPropertyChanged(70);
    }


    /**
     * Returns the same list that createList clears and refills.
     */
    public ArrayList<ListItem> getListItems() {
        return listItems;
    }

    public String getMessage() {
        return message;
    }

    public String getSearchKey() {
        return searchKey;
    }

    /**
     * Each call cancels the pending rebuild and schedules a new one 300 ms later. Typing three
     * letters quickly therefore leads to one createList call, 300 ms after the last letter.
     */
    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;

        if (searchRunnable != null) {
            searchHandler.removeCallbacks(searchRunnable);
        }

        // Rebuild the list only after typing pauses
        searchRunnable = () -> {
            createList();
            searchRunnable = null;
        };

        searchHandler.postDelayed(searchRunnable, 300);
    }

    private final RowClickListener listItemClickListener = (view, listItem, position) -> {

        // Views are told apart by their id: a league header toggles the selection, and an event
        // row picks that event.
        if (view.getId() == ResourceIds.event_filter_item_league_layout) {

            QuickChangeLeagueRow league = (QuickChangeLeagueRow)listItem;

            int leagueId = league.getLeagueId();

            // Clicking the league that is already selected stores 0 rather than -1, which keeps
            // createList from auto-selecting a league again.
            if (selectedLeagueId == leagueId){
                selectedLeagueId = 0;
            }else {
                selectedLeagueId = leagueId;
            }

            createList();

        } else if (view.getId() == ResourceIds.event_filter_item_event_layout){

            QuickChangeEventRow event = (QuickChangeEventRow)listItem;
            int eventId = event.getEventId();

            // The chosen id goes to selectListener before dismissResult is set. setValue runs here
            // inside a click, which is on the main thread as LiveData.setValue requires.
            selectListener.onSelect(eventId);

            dismissResult.setValue(true);
        }
    };


    public void onDismissButtonClicked() {
        dismissResult.setValue(true);
    }
}
