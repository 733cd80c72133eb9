/*
 * Backs the standings content for a pre-match event. It holds the standings and statistics
 * results, the chosen standings group and the overall/home/away filter, and rebuilds the list
 * whenever the group or filter changes. Button taps arrive through clickListener. The table button
 * opens a picker of group names and stores the choice in pickerSelection, and the three filter
 * buttons set standingsFilter. Each path ends in refreshItems. That method builds rows only when
 * the first group has overall standings, shows or hides the empty state, and submits the rows to
 * the click-aware adapter.
 */
package com.milavo.android.ui.scenes.velderio.eventdetail.predetail.content;

import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.milavo.android.R;
import com.milavo.android.models.Standings;
import com.milavo.android.models.TournamentStandings;
import com.milavo.android.models.statistic.StatisticMatch;
import com.milavo.android.network.responses.StandingResponse;

import core.app.common.data.model.Resource;
import core.app.common.data.repository.livescore.LiveScoreRepository;
import core.app.common.ui.screens.sportsbook.eventdetail.predetail.content.ContentStateModel;
import core.app.common.ui.widgets.dialogs.picker.OptionPickerDialog;
import core.app.common.ui.widgets.list.base.ListItem;
import core.app.common.ui.widgets.list.base.ItemAdapter;
import core.app.common.listeners.ItemClickListener;
import core.app.common.util.builders.StandingsItemBuilder;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public class EventContentViewModel extends ViewModel {

    //models
    public MutableLiveData<Resource<StandingResponse>> standingResult;
    public MutableLiveData<Resource<StatisticMatch>> statisticResult;

    /**
     * Position in the tournament standings list chosen in the picker. It starts at 0 as an int
     * default.
     */
    public int pickerSelection;
    public String sportType = "SOCCER";
    public String standingsFilter = "OVERALL"; // OVERALL|HOME|AWAY

    //Adapter
    public ItemAdapter<ListItem> adapter;
    /**
     * Created without a click listener, unlike adapter, which is the one refreshItems fills.
     */
    public ItemAdapter<ListItem> itemsAdapter;

    public ContentStateModel stateHolder;
    public final LiveScoreRepository repository;
    public MutableLiveData<Integer> selectionLiveData;

    /**
     * As a field initializer, this method reference exists before the constructor body runs, so
     * getAdapter can always pass it on.
     */
    public final ItemClickListener<ListItem> clickListener = this::handleClick;

    public EventContentViewModel(LiveScoreRepository repository) {
        this.repository = repository;
    }

    public ContentStateModel getStateHolder() {
        if (stateHolder == null) {
            stateHolder = new ContentStateModel();
        }
        return stateHolder;
    }

    public ItemAdapter<ListItem> getItemsAdapter() {
        if (itemsAdapter == null) {
            itemsAdapter = new ItemAdapter<>();
        }
        return itemsAdapter;
    }

    public MutableLiveData<Integer> getSelectionLiveData() {
        if (selectionLiveData == null) {
            selectionLiveData = new MutableLiveData<>();
        }
        return selectionLiveData;
    }

    public ItemAdapter<ListItem> getAdapter() {
        if (adapter == null) {
            adapter = new ItemAdapter<>(clickListener);
        }
        return adapter;
    }

    private void handleClick(View clickView, ListItem item, int itemPos) {
        switch (clickView.getId()) {
            case R.id.button_standing_action_standing_table:
                ArrayList<String> groupItems = new ArrayList<>();
                // Reads the loaded standings directly. The picker lists group names in list order,
                // so a picked position indexes the same list the builder uses.
                for (TournamentStandings group : standingResult.getValue().data.getTournamentStandings()) {
                    groupItems.add(group.getName());
                }
                // The picker opens with the current pickerSelection preselected.
                new OptionPickerDialog().show(groupItems, pickerSelection, this::onPickerSelected);
                break;
            case R.id.button_standing_action_all:
                standingsFilter = "OVERALL";
                refreshItems();
                break;
            case R.id.button_standing_action_away:
                standingsFilter = "AWAY";
                refreshItems();
                break;
            case R.id.button_standing_action_home:
                standingsFilter = "HOME";
                refreshItems();
                break;
        }
    }

    /**
     * The Unit return type fits the picker's Kotlin callback. The picked index is stored, then the
     * list is rebuilt.
     */
    private Unit onPickerSelected(Integer selection) {
        pickerSelection = selection;
        refreshItems();
        return null;
    }

    /**
     * Only the first group is checked. For example, two groups where the first has an empty
     * overall list return false even if the second group has rows.
     */
    public final boolean hasStandings() {
        Resource<StandingResponse> response = standingResult.getValue();
        if (response == null || response.data == null) {
            return false;
        }
        StandingResponse responseBody = response.data;
        List<TournamentStandings> list = responseBody.getTournamentStandings();
        if (list != null && !list.isEmpty()) {
            TournamentStandings tornamentStandings = list.get(0);
            Standings standings = tornamentStandings.getStandings();
            return standings != null && standings.getOverall() != null && standings.getOverall().size() > 0;
        }
        return false;
    }

    public final void refreshItems() {
        ArrayList<ListItem> items = new ArrayList<>();
        if (hasStandings()) {
            // The builder receives the LiveData holders themselves, along with the current group
            // index, filter and sport.
            items = new StandingsItemBuilder().build(standingResult, statisticResult, pickerSelection, standingsFilter, sportType);
        }
        // Also reached when hasStandings is false, because items starts out empty.
        if (items.size() == 0) {
            // stateHolder is used directly here, so getStateHolder must have created it earlier.
            stateHolder.showEmptyState("", "Puan durumu bilgisi bulunamadı.");
        } else {
            // Every non-empty rebuild resets the selection to 0.
            getSelectionLiveData().setValue(0);
            stateHolder.hideEmptyState();
        }
        // Submit all result
        adapter.setItems(items);
    }
}
