/*
 * Models a column of 15 events, each with its own set of choices. The column counts as complete
 * only when every event has at least one selection. Its column count is then the product of the
 * selection counts of the events.
 */
package com.milavo.android.models;

import java.util.ArrayList;

public final class SPColumn {
    public static final int $stable = 8;
    private final int eventCount;
    private final SPEventChoices[] eventChoices;

    public SPColumn() {
        this.eventCount = 15;
        SPEventChoices[] choices = new SPEventChoices[15];
        for (int i = 0; i < 15; i++) {
            choices[i] = new SPEventChoices();
        }
        this.eventChoices = choices;
    }

    public final boolean allSelected() {
        return this.selectionCount() == this.eventCount;
    }

    public final void clear() {
        for (SPEventChoices choices : this.eventChoices) {
            choices.clear();
        }
    }

    /**
     * For example, thirteen events with one choice and two with two give 4. Any event without a
     * selection gives 0.
     */
    public final int getColumnCount() {
        if (!this.allSelected()) {
            return 0;
        }

        int product = 1;
        for (SPEventChoices choices : this.eventChoices) {
            product *= choices.selectionCount();
        }

        return product;
    }

    /**
     * Valid indexes run from 0 to 14; any other index throws ArrayIndexOutOfBoundsException.
     */
    public final SPEventChoices getEventChoices(int index) {
        return this.eventChoices[index];
    }

    /**
     * Holds one string per event, in event order, so the list always has 15 entries.
     */
    public final SPColumnSelections getSelectionAsList() {
        SPColumnSelections sPColumnSelections = new SPColumnSelections();
        ArrayList<String> selectionStrings = new ArrayList<>(this.eventChoices.length);

        for (SPEventChoices choices : this.eventChoices) {
            selectionStrings.add(choices.getSelectionString());
        }

        sPColumnSelections.setSelections(selectionStrings);
        return sPColumnSelections;
    }

    public final int selectionCount() {
        int count = 0;

        for (SPEventChoices choices : this.eventChoices) {
            if (choices.hasSelection()) {
                ++count;
            }
        }

        return count;
    }

    /**
     * Calls randomSelection on each of the 15 event choices in turn.
     */
    public final void shuffleColumn() {
        for (SPEventChoices choices : this.eventChoices) {
            choices.randomSelection();
        }
    }
}
