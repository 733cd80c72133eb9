/*
 * Supplies the standings header labels for a sport type. "BASKETBALL" switches the column labels
 * from "AG"/"YG" to "AS"/"YS", and the draw column is shown only for "SOCCER".
 */
package com.milavo.android.ui.views.list.models;

import android.view.View;

import app.list.ListItem;

import app.resources3.ResourceIdsPrimary;

public class StandingInfoRow implements ListItem {

    /**
     * Must not be null, because every getter calls equals on it; the matching is case-sensitive.
     */
    private final String sportType;

    public StandingInfoRow(String sportType) {
        this.sportType = sportType;
    }

    @Override public int layoutId() {
        return ResourceIdsPrimary.item_row_standing_info;
    }

    public String getAg() {
        return sportType.equals("BASKETBALL") ? "AS" : "AG";
    }

    public String getYg() {
        return sportType.equals("BASKETBALL") ? "YS" : "YG";
    }

    public int getDrawVisibility() {
        return sportType.equals("SOCCER") ? View.VISIBLE : View.GONE;
    }
}
