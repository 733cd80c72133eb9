/*
 * Describes one standings legend line with two tournament names and their colours for the
 * item_row_standing_legend layout. Each colour getter falls back to "#000000" when its colour is
 * empty.
 */
package com.milavo.android.ui.views.list.models;

import app.list.ListItem;

import app.resources3.ResourceIdsPrimary;

public class StandingLegendsRow implements ListItem {

    private final String tournament1;
    private final String tournament2;
    private final String legendColor1;
    private final String legendColor2;

    /**
     * The arguments alternate name and colour, unlike the field order. The colours must not be
     * null, because the getters call isEmpty on them.
     */
    public StandingLegendsRow(String tournament1, String legendColor1, String tournament2, String legendColor2) {
        this.tournament1 = tournament1;
        this.tournament2 = tournament2;
        this.legendColor1 = legendColor1;
        this.legendColor2 = legendColor2;
    }


    @Override public int layoutId() {
        return ResourceIdsPrimary.item_row_standing_legend;
    }

    public String getLegendColor1() {
        return legendColor1.isEmpty() ? "#000000" : legendColor1;
    }

    public String getLegendColor2() {
        return legendColor2.isEmpty() ? "#000000" : legendColor2;
    }

    public String getTournament1() {
        return tournament1;
    }

    public String getTournament2() {
        return tournament2;
    }
}
