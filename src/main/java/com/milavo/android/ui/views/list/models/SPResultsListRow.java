/*
 * Turns an SPResultEvent into a results row of text fields for the item_row_sp_results layout. The
 * event number is converted to a string once. The score and result getters return "-" when the
 * stored text is null or empty.
 */
package com.milavo.android.ui.views.list.models;

import app.list.ListItem;

import com.milavo.android.models.SPResultEvent;

import app.resources3.ResourceIdsPrimary;

public class SPResultsListRow implements ListItem {

    private String eventNo;
    private String eventName;
    private String score;
    private String result;

    public SPResultsListRow(SPResultEvent event) {
        this.eventNo = Integer.toString(event.no);
        this.eventName = event.name;
        // The score column takes the event's result field, and the result column takes its winner
        // field.
        this.score = event.result;
        this.result = event.winner;
    }

    @Override public int layoutId() {
        return ResourceIdsPrimary.item_row_sp_results;
    }

    public String getEventNo() {
        return eventNo;
    }

    public void setEventNo(String eventNo) {
        this.eventNo = eventNo;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public String getResult() {
        // Null and empty both show "-", so a value cleared through setResult also displays as a
        // dash.
        return (result == null || result.isEmpty()) ? "-" : this.result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getScore() {
        return (score == null || score.isEmpty()) ? "-" : this.score;
    }

    public void setScore(String score) {
        this.score = score;
    }
}
