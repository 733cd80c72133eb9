/*
 * Wraps an event as a row in a quick switch list, formatting its teams, close date and time, live
 * or pre-match badge and score. Each getter reads the event's fields when called, so values
 * reflect the event at binding time.
 */
package com.milavo.android.ui.views.list.models;

import androidx.databinding.BaseObservable;

import app.list.ListItem;
import app.resources3.ResourceIdsPrimary;
import app.util.DateUtils;
import app.util.ScoreFormatter;

import android.view.View;

import com.milavo.android.models.Event;

import java.util.Date;

public class QuickChangeEventRow extends BaseObservable implements ListItem {

    private final Event event;

    public QuickChangeEventRow(Event event) {
        this.event = event;
    }

    public String getEventDate() {
        // The relative date ends with a comma and space so the time from getEventTime can follow
        // it.
        return DateUtils.formatRelativeTimestamp(this.event.closeDate, "dd.MM") + ", ";
    }

    public int getEventId() {
        return this.event.getId();
    }

    public String getEventName() {
        return this.event.homeTeam + " - " + this.event.awayTeam;
    }

    public String getEventTime() {
        return DateUtils.formatDate(new Date(event.closeDate), "HH:mm");
    }

    public int getLiveVisibility() {
        // Phase 1 shows the live badge and phase 0 the pre-match badge; any other phase hides
        // both.
        return event.bettingPhase == 1 ? View.VISIBLE : View.GONE;
    }

    public String getMinute() {
        // Without a score the minute and score getters return placeholders, and getScoreVisibility
        // then hides the score.
        return this.event.score != null ? ScoreFormatter.format(this.event.score, this.event.getSportType()) : "0'";
    }

    public int getPreVisibility() {
        return event.bettingPhase == 0 ? View.VISIBLE : View.GONE;
    }

    public String getScore() {
        return this.event.score != null ? this.event.score.getScore() : "0:0";
    }

    public int getScoreVisibility() {
        return this.event.score != null ? View.VISIBLE : View.GONE;
    }

    @Override
    public int layoutId() {
        return ResourceIdsPrimary.quickChangeEventRow;
    }
}
