/*
 * Section title for a team's recent matches, formed by appending a fixed suffix to the team name
 * from the constructor.
 */
package com.milavo.android.ui.views.list.models;

import app.list.ListItem;
import app.resources3.ResourceIdsPrimary;

public class PerformanceTitleRow implements ListItem {
    private final String teamName;

    public PerformanceTitleRow(String teamName) {
        this.teamName = teamName;
    }

    public String getTeamName() {
        return teamName + " Son Ma\u00e7lar";
    }

    @Override
    public int layoutId() {
        return ResourceIdsPrimary.performanceTitleRow;
    }
}
