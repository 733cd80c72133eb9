/*
 * Describes one past match from a chosen team's point of view. teamId marks which side is that
 * team, which drives the bold names and the result color, while the other getters format names,
 * date, scores and tournament for the row. Missing team names fall back to a dash and a missing
 * tournament hides its label.
 */
package com.milavo.android.ui.views.list.models;

import app.list.ListItem;
import app.resources3.ResourceIdsPrimary;
import app.util.DateUtils;

import android.view.View;

import com.milavo.android.models.statistic.StatisticMatch;
import com.milavo.android.models.statistic.StatisticTeam;

import java.util.Date;

public class PerformanceRow implements ListItem {

    private final StatisticMatch performance;

    private final int teamId;

    public PerformanceRow(StatisticMatch performance, int teamId) {
        this.performance = performance;
        this.teamId = teamId;
    }

    public String getAwayTeamName() {
        return performance != null && performance.awayTeam != null && performance.awayTeam.name != null ? performance.awayTeam.name : "-";
    }

    /**
     * Colors by outcome for the tracked team: a win gives the first color, a loss the second and a
     * draw the last. Example: teamId 7 is the away team and the score is 1 to 2, so awayScore is
     * higher and the win color is returned. Both scores are read with the r key.
     */
    public String getDrawableColor() {
        StatisticTeam homeTeam = this.performance.homeTeam;
        StatisticTeam awayTeam = this.performance.awayTeam;

        if (homeTeam != null && awayTeam != null) {
            int homeScore = this.performance.getScore().getScore(true, "r");
            int awayScore = this.performance.getScore().getScore(false, "r");

            if (homeTeam.id == this.teamId) {
                if (homeScore > awayScore) {
                    return "#53bb00";
                } else if (homeScore < awayScore) {
                    return "#fd0234";
                } else {
                    return "#9b9b9b";
                }
            } else if (awayTeam.id == this.teamId) {
                if (homeScore < awayScore) {
                    return "#53bb00";
                } else if (homeScore > awayScore) {
                    return "#fd0234";
                }
            }
        }

        return "#9b9b9b";
    }

    public String getEventDate() {
        // A date of 0 counts as unset and is shown as empty text; otherwise the timestamp is shown
        // as day.month.year.
        if (performance.date == 0) return "";

        return DateUtils.formatDate(new Date(performance.date), "dd.MM.yyyy");
    }

    public String getFullScore() {
        return performance.getScore().getScore("r");
    }

    public String getHalfScore() {
        String halfScore = performance.getScore().getFhScore();
        // Parentheses are added only when a first-half score exists; otherwise the half score is
        // empty.
        if (halfScore != null) {
            return "(" + halfScore + ")";
        }
        return "";
    }

    public String getHomeTeamName() {
        return performance != null && performance.homeTeam != null && performance.homeTeam.name != null ? performance.homeTeam.name : "-";
    }

    public String getTournamentName() {
        return performance.tournament != null ? performance.tournament.getName() : "";
    }

    public int getTournamentNameVisibility() {
        // Hidden both for a null tournament and for one whose name is empty.
        return  getTournamentName().isEmpty() ? View.GONE : View.VISIBLE;
    }

    public boolean isAwayTextBold() {
        // Bold marks the side whose id matches teamId; the home check mirrors this one.
        return performance.awayTeam != null && performance.awayTeam.id == teamId;
    }

    public boolean isHomeTextBold() {
        return performance.homeTeam != null && performance.homeTeam.id == teamId;
    }

    @Override
    public int layoutId() {
        return ResourceIdsPrimary.performanceRow;
    }
}
