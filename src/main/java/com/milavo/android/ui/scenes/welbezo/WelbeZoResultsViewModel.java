/*
 * Loads the last soccer pool program and its prize table and turns each into list items. The load
 * methods pass the repository a LiveData channel, exposed read-only by the getters.
 * handleLastProgram and handlePrizeInfo take response data, order its entries with the compare
 * methods and replace the contents of the matching ItemAdapter.
 */
package com.milavo.android.ui.scenes.welbezo;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.milavo.android.models.SPResultEvent;
import com.milavo.android.models.SPResultPrize;
import com.milavo.android.network.responses.SPLastProgramResponse;
import com.milavo.android.network.responses.SPPrizeInfoResponse;

import app.shared.core.data.model.Resource;
import app.shared.core.data.source.welbezo.WelbeZoRepository;
import app.shared.core.ui.games.soccer.list.ItemAdapter;
import app.shared.core.ui.games.soccer.list.ListItem;
import app.shared.core.ui.games.soccer.items.EventItem;
import app.shared.core.ui.games.soccer.items.PrizeItem2;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import m.s.n_2;

public final class WelbeZoResultsViewModel extends ViewModel {

    public final WelbeZoRepository repository;

    public final ItemAdapter<ListItem> eventItems = new ItemAdapter<>();
    public final ItemAdapter<ListItem> prizeItems = new ItemAdapter<>();

    public final MutableLiveData<Resource<SPLastProgramResponse>> lastProgramResult = new MutableLiveData<>();
    public final MutableLiveData<Resource<SPPrizeInfoResponse>> prizeInfoResult = new MutableLiveData<>();

    public WelbeZoResultsViewModel(final WelbeZoRepository dataSource) {
        super();

        this.repository = dataSource;
    }

    // Highest prize level first
    public static final int comparePrizes(SPResultPrize obj1, SPResultPrize obj2) {
        // Arguments are swapped, so higher levels come first: levels 1 and 3 give compare(3, 1), a
        // positive result that places level 1 after level 3.
        return Intrinsics.compare(obj2.getPrizeLevel(), obj1.getPrizeLevel());
    }

    // Ascending by event number
    public static final int compareEvents(SPResultEvent obj1, SPResultEvent obj2) {
        // Natural order by number: events numbered 3, 1, 2 are ordered 1, 2, 3.
        return Intrinsics.compare(obj1.getNo(), obj2.getNo());
    }


    public final void loadLastProgram() {
        lastProgramResult.setValue(Resource.loading((SPLastProgramResponse) null));
        this.repository.getLastProgram(lastProgramResult);
    }

    public final void loadPrizeInfo() {
        // Unlike loadLastProgram, no loading state is posted first, so observers see only what the
        // repository posts.
        this.repository.getPrizeInfo(prizeInfoResult);
    }

    public final ItemAdapter<ListItem> getEventItems() {
        return this.eventItems;
    }

    public final ItemAdapter<ListItem> getPrizeItems() {
        return this.prizeItems;
    }

    public final LiveData<Resource<SPLastProgramResponse>> getLastProgram() {
        return this.lastProgramResult;
    }

    public final LiveData<Resource<SPPrizeInfoResponse>> getPrizeInfo() {
        return this.prizeInfoResult;
    }

    public final void handlePrizeInfo(SPPrizeInfoResponse data) {

        // A null response is ignored, and a null prize list below also leaves prizeItems
        // unchanged.
        if(data == null) return;

        // Prizes
        ArrayList<SPResultPrize> prizes = data.getPrizes();

        if(prizes != null){
            List<ListItem> prizeItems = new ArrayList<>();

            // n_2.r receives the prize list together with comparePrizes; the loop then builds one
            // PrizeItem2 per prize in list order.
            n_2.r(prizes, (prize1, prize2) -> comparePrizes(prize1, prize2));

            for(SPResultPrize pr : prizes){
                prizeItems.add(new PrizeItem2(pr));
            }

            getPrizeItems().setItems(prizeItems);
        }
    }

    public final void handleLastProgram(SPLastProgramResponse response) {
        // There is no null check on response, so callers must pass a non-null one; null events
        // leave eventItems unchanged.
        ArrayList<SPResultEvent> events = response.getEvents();

        if(events != null){
            List<ListItem> eventItems = new ArrayList<>();

            n_2.r(events, (event1, event2) -> compareEvents(event1, event2));

            for(SPResultEvent event : events){
                eventItems.add(new EventItem(event));
            }

            getEventItems().setItems(eventItems);
        }
    }

}
