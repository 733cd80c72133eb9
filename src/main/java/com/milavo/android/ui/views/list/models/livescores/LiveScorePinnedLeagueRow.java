/*
 * Wraps a StatisticTournament as a list row, exposing its flag URL and name. The isPinned flag
 * chooses between a red and a plain bookmark drawable. The class is not a BaseObservable and
 * raises no change notification, so after setPin a bound view shows the new bookmark only when it
 * reads getPinnedSource again.
 */
package com.milavo.android.ui.views.list.models.livescores;

import app.list.ListItem;

import com.milavo.android.models.statistic.StatisticTournament;

import app.resources3.DrawableResources;
import app.resources3.ResourceIdsPrimary;

public class LiveScorePinnedLeagueRow implements ListItem {

    private final StatisticTournament tournament;
    private boolean isPinned;

    public LiveScorePinnedLeagueRow(StatisticTournament tournament, boolean isPinned) {
        this.tournament = tournament;
        this.isPinned = isPinned;
    }

    @Override
    public int layoutId() {
        return ResourceIdsPrimary.live_item_pinned_league_row;
    }

    public String getFlagUrl() {
        return tournament.flag;
    }

    public String getLeagueName() {
        return tournament.getName();
    }

    /**
     * Pinned gives live_shape_red_bookmark; unpinned gives live_shape_bookmark.
     */
    public int getPinnedSource() {
        return isPinned ? DrawableResources.live_shape_red_bookmark : DrawableResources.live_shape_bookmark;
    }

    public StatisticTournament getTournament() {
        return tournament;
    }

    public boolean isPinned() {
        return isPinned;
    }

    public void setPin(boolean pin) {
        isPinned = pin;
    }
}
