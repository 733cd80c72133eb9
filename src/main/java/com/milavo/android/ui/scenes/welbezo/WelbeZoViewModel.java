/*
 * Coordinates the soccer pool play screen with WelbeZoManager, which holds selections, ratio
 * visibility and the active program. loadActiveProgram registers ratiosEnabled with the manager
 * and requests the program into activeResult; setActiveProgram stores a received program locally
 * and in the manager, and buildItems reads it back to make one DrawEventItem per event. Choice and
 * event selections reach the manager only once activeProgram is set, and onCleared passes null to
 * setStateData.
 */
package com.milavo.android.ui.scenes.welbezo;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.milavo.android.models.SPPlayRatios;
import com.milavo.android.models.WelbeZoEvent;
import com.milavo.android.network.responses.SPActiveProgramResponse;

import app.shared.core.data.model.Resource;
import app.shared.core.data.source.welbezo.WelbeZoRepository;
import app.shared.core.ui.games.soccer.list.ItemAdapter;
import app.shared.core.ui.games.soccer.list.ListItem;
import app.shared.core.ui.games.soccer.items.DrawEventItem;
import app.shared.core.util.welbezo.WelbeZoManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Drives soccer pool play: it mirrors the active program and the ratio visibility held by the
 * WelbeZoManager singleton.
 */
public final class WelbeZoViewModel extends ViewModel {

    public final WelbeZoRepository repository;

    /**
     * Set by setActiveProgram and overwritten on each buildItems call with the manager's copy,
     * which may be null.
     */
    public SPActiveProgramResponse activeProgram;
    public final MutableLiveData<Boolean> ratiosToggled = new MutableLiveData();
    public final MutableLiveData<Resource<SPActiveProgramResponse>> activeResult = new MutableLiveData<>();
    public final MutableLiveData<Boolean> ratiosEnabled = new MutableLiveData<>();
    public final ItemAdapter<ListItem> eventItems = new ItemAdapter<>();

    public WelbeZoViewModel(final WelbeZoRepository dataSource) {
        super();

        this.repository = dataSource;
    }

    public final void selectChoice(int index) {

        final SPActiveProgramResponse program = this.activeProgram;

        // Ignored until a program is known; selectEvent applies the same guard.
        if (program != null) {
            WelbeZoManager.getInstance().selectChoice(index);
        }

    }

    public final void loadActiveProgram() {

        // Runs on every load, so repeated loads hand the manager the same ratiosEnabled again.
        WelbeZoManager.getInstance().setStateData(this.ratiosEnabled);
        this.repository.getActiveProgram(activeResult);
    }

    /**
     * Returns the request channel, not the activeProgram field.
     */
    public final LiveData<Resource<SPActiveProgramResponse>> getActiveProgram() {
        return this.activeResult;
    }

    public final ItemAdapter<ListItem> getEventItems() {
        return this.eventItems;
    }

    public final LiveData<Boolean> getRatiosEnabled() {
        return this.ratiosEnabled;
    }

    public final List<ListItem> buildItems(int drawNo) {

        // Re-reads the manager's program, so a program set in the manager elsewhere is used here.
        activeProgram = WelbeZoManager.getInstance().getActiveProgram();
        final List<ListItem> items = new ArrayList();
        SPActiveProgramResponse program = this.activeProgram;

        // If the program, its draw or its events are missing, the result is an empty list.
        if (program != null) {

            final SPActiveProgramResponse.Draw draw = program.draw;

            if (draw != null) {

                final Iterable events = draw.getEvents();

                if (events != null) {

                    for (WelbeZoEvent event : (Iterable<WelbeZoEvent>) events) {

                        // event numbers start at 1, selections are zero-based
                        boolean[] choices = WelbeZoManager.getInstance().getEventSelection(drawNo, event.getNo() - 1).getChoices();
                        SPActiveProgramResponse program1 = this.activeProgram;

                        int[] ratios = null;
                        if (program1 != null) {

                            SPPlayRatios playRatios = program1.playRatios;
                            // Ratios are attached only when play ratios exist and the manager
                            // marks them visible; otherwise the item gets null. They are looked up
                            // by the raw event number, so event 1 uses 1 here while its selection
                            // above uses index 0.
                            if (playRatios != null) {

                                if (WelbeZoManager.getInstance().isRatiosVisible()) {
                                    ratios = playRatios.getEventRatios(event.getNo());
                                }
                            }
                        }

                        items.add(new DrawEventItem(drawNo, event, choices, ratios));
                    }
                }
            }
        }

        return items;
    }

    public final LiveData<Boolean> getToggleState() {
        return ratiosToggled;
    }

    public final void toggleRatios() {
        WelbeZoManager.getInstance().setRatiosVisible(!WelbeZoManager.getInstance().isRatiosVisible());
        // Always posts true, so it acts as a signal rather than state; LiveData notifies observers
        // on every setValue, even when the value is unchanged.
        ratiosToggled.setValue(true);
    }

    public final void setActiveProgram(SPActiveProgramResponse v) {
        // A null argument keeps the previous program in place.
        if (v != null) {
            this.activeProgram = v;
            WelbeZoManager.getInstance().setActiveProgram(activeProgram);
        }
    }

    public final void selectEvent(int index) {

        final SPActiveProgramResponse program = this.activeProgram;

        if (program != null) {
            WelbeZoManager.getInstance().selectEvent(index);
        }
    }

    @Override
    public void onCleared() {
        super.onCleared();
        WelbeZoManager.getInstance().setStateData(null);
    }
}
