/*
 * Holds one home-versus-away statistic for a list row, giving the raw numbers as text and each
 * side's share of their sum as a 0-to-1 scale for drawing proportional bars.
 */
package com.milavo.android.ui.views.list.models;

import androidx.databinding.BaseObservable;

import app.list.ListItem;
import app.resources3.ResourceIdsPrimary;

public class LiveScoreStatisticListRow extends BaseObservable implements ListItem {

    private final String title;

    private final int homeValue;
    private final int awayValue;

    /**
     * Sum stored as a float so the scale divisions below produce fractions rather than integer
     * results.
     */
    private final float total;

    public LiveScoreStatisticListRow(String title, Integer homeValue, Integer awayValue) {
        this.title = title;
        this.homeValue = homeValue;
        this.awayValue = awayValue;

        total = homeValue + awayValue;
    }

    public String getAwayNumber() {
        return String.valueOf(awayValue);
    }

    public float getAwayScale() {
        // Example: home 3 and away 1 give total 4, away scale 0.25 and home scale 0.75. A zero
        // value returns 0 directly, so when both are zero no 0/0 division happens.
        return awayValue != 0 ? (float) awayValue / total : 0f;
    }

    public String getHomeNumber() {
        return String.valueOf(homeValue);
    }

    public float getHomeScale() {
        return homeValue != 0 ? (float) homeValue / total: 0f;
    }

    public String getTitle() {
        return this.title;
    }

    @Override
    public int layoutId() {
        return ResourceIdsPrimary.liveScoreStatisticRow;
    }
}
