/*
 * Exposes one missing player's reason, known name and position from a PlayerStats object as
 * strings for a row layout.
 */
package com.milavo.android.ui.views.list.models;

import app.list.ListItem;
import app.resources3.ResourceIdsPrimary;

import com.milavo.android.models.PlayerStats;

public class MissingPlayerRow implements ListItem {
    private final PlayerStats playerStats;

    public MissingPlayerRow(PlayerStats playerStats) {
        this.playerStats = playerStats;
    }

    public String getMissingReason() {
        // Reads public fields with no null check on playerStats, so the row needs a non-null
        // object at construction.
        return playerStats.missingReason;
    }

    public String getPlayerName() {
        return playerStats.knownName;
    }

    public String getPosition() {
        // String.valueOf converts the position into display text.
        return String.valueOf(playerStats.position);
    }

    @Override
    public int layoutId() {
        return ResourceIdsPrimary.missingPlayerRow;
    }
}
