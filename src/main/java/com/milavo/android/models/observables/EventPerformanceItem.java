/*
 * Holds a match's home and away statistics as display strings for data binding. setPerformanceItem
 * fills all ten fields in one pass from a Performance and puts dash placeholders where a team's
 * data is missing, while each individual setter changes one field. None of the setters call
 * notifyPropertyChanged, so a bound view only sees values that are present when it binds.
 */
package com.milavo.android.models.observables;

import androidx.databinding.BaseObservable;

import com.milavo.android.models.Performance;
import com.milavo.android.models.PerformanceInfo;

public final class EventPerformanceItem extends BaseObservable {
    public static final int $stable = 8;
    private String awayCorner;
    private String awayPossessions;
    private String awayRedCard;
    private String awayShots;
    private String awayYellowCard;
    private String homeCorner;
    private String homePossessions;
    private String homeRedCard;
    private String homeShots;
    private String homeYellowCard;

    public EventPerformanceItem() {
    }

    /**
     * Returns null until a setter or setPerformanceItem has run, because the fields start unset.
     */
    public final String getAwayCorner() {
        return this.awayCorner;
    }

    public final String getAwayPossessions() {
        return this.awayPossessions;
    }

    public final String getAwayRedCard() {
        return this.awayRedCard;
    }

    public final String getAwayShots() {
        return this.awayShots;
    }

    public final String getAwayYellowCard() {
        return this.awayYellowCard;
    }

    public final String getHomeCorner() {
        return this.homeCorner;
    }

    public final String getHomePossessions() {
        return this.homePossessions;
    }

    public final String getHomeRedCard() {
        return this.homeRedCard;
    }

    public final String getHomeShots() {
        return this.homeShots;
    }

    public final String getHomeYellowCard() {
        return this.homeYellowCard;
    }

    public final void setAwayCorner(String awayCorner) {
        this.awayCorner = awayCorner;
    }

    public final void setAwayPossessions(String awayPossessions) {
        this.awayPossessions = awayPossessions;
    }

    public final void setAwayRedCard(String awayRedCard) {
        this.awayRedCard = awayRedCard;
    }

    public final void setAwayShots(String awayShots) {
        this.awayShots = awayShots;
    }

    public final void setAwayYellowCard(String awayYellowCard) {
        this.awayYellowCard = awayYellowCard;
    }

    public final void setHomeCorner(String homeCorner) {
        this.homeCorner = homeCorner;
    }

    public final void setHomePossessions(String homePossessions) {
        this.homePossessions = homePossessions;
    }

    public final void setHomeRedCard(String homeRedCard) {
        this.homeRedCard = homeRedCard;
    }

    public final void setHomeShots(String homeShots) {
        this.homeShots = homeShots;
    }

    public final void setHomeYellowCard(String homeYellowCard) {
        this.homeYellowCard = homeYellowCard;
    }

    // Missing statistics are shown as "-", a possession of 0 counts as missing
    public final void setPerformanceItem(Performance performance) {
        // A null performance leaves both infos null, so every field becomes a placeholder.
        PerformanceInfo homeInfo = performance != null ? performance.homeTeamPerformanceInfo : null;
        PerformanceInfo awayInfo = performance != null ? performance.awayTeamPerformanceInfo : null;
        // Shots read as on-target over total, e.g. 4 and 11 give "4/11"; a missing team gives
        // "-/-" so the slash layout stays the same.
        this.homeShots = homeInfo != null ? homeInfo.shotsOnTarget + "/" + homeInfo.totalShots : "-/-";
        this.awayShots = awayInfo != null ? awayInfo.shotsOnTarget + "/" + awayInfo.totalShots : "-/-";
        // Corners are printed as plain numbers, so a corner count of 0 shows "0" rather than a
        // dash.
        this.homeCorner = homeInfo != null ? Integer.valueOf(homeInfo.corner).toString() : "-";
        this.awayCorner = awayInfo != null ? Integer.valueOf(awayInfo.corner).toString() : "-";
        // Cards follow the corner rule: any number, including 0, is printed, and only a missing
        // team gives a dash.
        this.homeYellowCard = homeInfo != null ? String.valueOf(homeInfo.yellowCard) : "-";
        this.homeRedCard = homeInfo != null ? String.valueOf(homeInfo.redCard) : "-";
        this.awayYellowCard = awayInfo != null ? String.valueOf(awayInfo.yellowCard) : "-";
        this.awayRedCard = awayInfo != null ? String.valueOf(awayInfo.redCard) : "-";
        // Unlike the other statistics, possession also checks the value itself, e.g. 55 shows "55"
        // while 0 falls back to the dash.
        this.homePossessions = homeInfo != null && homeInfo.possession != 0 ? String.valueOf(homeInfo.possession) : "-";
        this.awayPossessions = awayInfo != null && awayInfo.possession != 0 ? String.valueOf(awayInfo.possession) : "-";
    }

}
