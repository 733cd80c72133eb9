/*
 * Turns one StatisticMatch into the display values of a live-score row: team names, scores,
 * half-time score, colours, text size and visibility flags. Most getters read a status code from
 * the match's score and ask ScoreFormatter which phase it is in, so one status drives many bound
 * attributes at once. The notified flag mirrors whether FavouriteHelper lists the match's sgID as
 * a favourite. It is read at construction and read again by onFavouriteButton, and each read
 * raises a property change.
 */
package com.milavo.android.ui.views.list.models.livescores;

import android.view.View;

import androidx.databinding.BaseObservable;
import app.list.ListItem;
import app.util.ScoreFormatter;

import com.milavo.android.models.statistic.StatisticMatch;
import com.milavo.android.models.statistic.StatisticTeam;
import com.milavo.android.utils.helpers.FavouriteHelper;

import app.resources3.ResourceIdsPrimary;
import app.resources3.StringResources;

public class LiveScoreRow extends BaseObservable implements ListItem {

    private final StatisticMatch match;
    /**
     * Only set from outside through setBackground and handed back unchanged to the layout.
     */
    private int background;
    private boolean isNotified;

    public LiveScoreRow(StatisticMatch match) {
        this.match = match;

        // At construction no binding is attached yet, so the property change raised here reaches
        // no listener; it only records the initial state.
        setNotified(FavouriteHelper.getInstance().isLiveScoreFavourite(match.sgID));
    }

    private void setNotified(boolean isNotified) {
        this.isNotified = isNotified;
        // binding id of the "notified" property
        notifyPropertyChanged(164);
    }

    @Override
    public int layoutId() {
        return ResourceIdsPrimary.live_item_match_row;
    }

    public String getAwayScore() {
        // Status 1 stands in when the match has no score object. The away score string is read
        // only when isStarted accepts the status; otherwise the cell is an empty string.
        int status = this.match.getScore() != null ? this.match.getScore().getNonNullStatus() : 1;
        return ScoreFormatter.isStarted(status) ? this.match.getScore().getAwayScoreStr() : "";
    }

    public String getAwayTeamName() {
        StatisticTeam awayTeam = this.match.awayTeam;
        return awayTeam != null ? awayTeam.name : "";
    }

    public int getBackground() {
        return  this.background;
    }

    public String getDashColor() {
        // A light dash for finished or live statuses and a dark one otherwise, matching the dark
        // and red score backgrounds from getScoreBackgroundColor.
        int status = this.match.getScore().getNonNullStatus();
        return ScoreFormatter.isFinished(status) || ScoreFormatter.isLive(status) ? "#ffffff" : "#2b3542";
    }

    public int getFavouriteVisibility() {
        int status = this.match.getScore().getNonNullStatus();
        // The button is hidden for upcoming statuses and for statuses that are both started and
        // finished; every other status shows it. INVISIBLE rather than GONE keeps the button's
        // space in the row.
        if (!ScoreFormatter.isUpcoming(status) && (!ScoreFormatter.isStarted(status) || ScoreFormatter.isStarted(status) && !ScoreFormatter.isFinished(status))) {
            return View.VISIBLE;
        }
        return View.INVISIBLE;
    }

    public String getHalfScore() {

        int status = this.match.getScore().getNonNullStatus();
        // Empty unless the status is a half-time one. It is also empty when the first-half score
        // is null, so the binding never receives null.
        return ScoreFormatter.isHalfTimeStatus(status) ? (this.match.getScore().getFhScore() != null ? this.match.getScore().getFhScore() : "") : "";
    }

    public boolean getHalfScoreVisibility() {
        int status = this.match.getScore().getNonNullStatus();
        // Shown only for a started, half-time status that isLive rejects; while isLive accepts the
        // status, the half score stays hidden.
        return ScoreFormatter.isStarted(status) && ScoreFormatter.isHalfTimeStatus(status) && !ScoreFormatter.isLive(status);
    }

    public String getHomeScore() {
        int status = this.match.getScore() != null ? this.match.getScore().getNonNullStatus() : 1;
        return ScoreFormatter.isStarted(status) ? this.match.getScore().getHomeScoreStr() : "";
    }

    public String getHomeTeamName() {
        StatisticTeam homeTeam = this.match.homeTeam;
        return homeTeam != null ? homeTeam.name : "";
    }

    public StatisticMatch getMatch() {
        return match;
    }

    public boolean getNotified() {
        return isNotified;
    }

    public String getScoreBackgroundColor() {

        // Finished gives #2b3542 and live gives #f00034; anything else gives white. A status both
        // finished and live takes the finished colour, because that test runs first.
        int status = this.match.getScore() != null ? this.match.getScore().getNonNullStatus() : 1;

        if (ScoreFormatter.isFinished(status)) {
            return "#2b3542";
        } else if (ScoreFormatter.isLive(status)) {
            return "#f00034";
        } else{

            return "#ffffff";
        }
    }

    public boolean getScoreVisibility() {
        int status = this.match.getScore().getNonNullStatus();
        return ScoreFormatter.isFinished(status) || ScoreFormatter.isLive(status);
    }

    public int getStatusColor() {
        int status = this.match.getScore() != null ? this.match.getScore().getNonNullStatus() : 1;
        return ScoreFormatter.isLive(status) ? StringResources.colorLiveStatus : StringResources.colorDefaultStatus;
    }

    public String getStatusText() {
        return this.match.getMatchTimeOrStatus();
    }

    public int getStreamVisibility() {
        // GONE rather than INVISIBLE, so the stream indicator takes no space unless the match has
        // a stream and isLive accepts its status.
        if (match.hasStream && ScoreFormatter.isLive(match.getScore().getNonNullStatus())) {
            return View.VISIBLE;
        }

        return View.GONE;
    }

    public int getTextSize() {
        int status = this.match.getScore() != null ? this.match.getScore().getNonNullStatus() : 1;
        // Live statuses get 12 and all others 11, passed to the layout as a plain int.
        return ScoreFormatter.isLive(status) ? 12 : 11;
    }

    public void onFavouriteButton() {
        // Nothing is toggled here; FavouriteHelper is read again. Whatever changes the favourite
        // list must therefore run before this call, or the flag and view stay as they were.
        setNotified(FavouriteHelper.getInstance().isLiveScoreFavourite(match.sgID));
    }

    public void setBackground(int background) {
        this.background = background;
    }
}
