/*
 * Row for a league in a quick switch list; title and flag URL can be replaced after construction,
 * while the league id and selected state stay fixed.
 */
package com.milavo.android.ui.views.list.models;

import app.list.ListItem;
import app.resources3.ResourceIdsPrimary;

public class QuickChangeLeagueRow implements ListItem {

    private String flagUrl;

    /**
     * Setters only store the value; this class sends no change notification of its own.
     */
    public void setFlagUrl(String flagUrl) {
        this.flagUrl = flagUrl;
    }

    private String title;
    private final boolean selected;

    public void setTitle(String title) {
        this.title = title;
    }

    private final int leagueId;

    public QuickChangeLeagueRow(int leagueId, String title, String flagUrl, boolean selected) {
        this.leagueId = leagueId;
        this.title = title;
        this.flagUrl = flagUrl;
        this.selected = selected;
    }

    public String getFlagUrl() {
        return flagUrl;
    }

    public int getLeagueId() {
        return leagueId;
    }

    public int getRotation() {
        // Selected rows report a rotation of 180 degrees; unselected rows report 0.
        return selected ? 180 : 0;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int layoutId() {
        return ResourceIdsPrimary.quickChangeLeagueRow;
    }
}
