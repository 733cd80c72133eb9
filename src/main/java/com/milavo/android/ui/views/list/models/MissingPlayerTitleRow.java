/*
 * Title row for a team's missing-player list; getTeamName appends a fixed suffix to the team name
 * given at construction.
 */
package com.milavo.android.ui.views.list.models;

import app.list.ListItem;
import app.resources3.ResourceIdsPrimary;

public class MissingPlayerTitleRow implements ListItem {
    private final String teamName;

    public MissingPlayerTitleRow(String teamName) {
        this.teamName = teamName;
    }

    public String getTeamName() {
        // A null team name is written out as the text null before the suffix.
        return teamName + " Sakat ve Cezal\u0131lar";
    }

    @Override
    public int layoutId() {
        return ResourceIdsPrimary.missingPlayerTitleRow;
    }
}
