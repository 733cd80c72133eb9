/*
 * Gson model of the last completed program: its number and the previous one (sent as "drawNumber"
 * and "previousDrawNumber"), the SPResultEvent results, a default price string, and start and end
 * times. The times are kept as epoch milliseconds and wrapped in a new Date each time they are
 * read.
 */
package com.milavo.android.network.responses;

import com.milavo.android.models.SPResultEvent;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;

public class SPLastProgramResponse {

    /**
     * Filled from the JSON key "drawNumber", so the program number and the draw number are the
     * same value.
     */
    @SerializedName("drawNumber")
    @Expose
    private int programNumber;

    @SerializedName("events")
    @Expose
    private ArrayList<SPResultEvent> events;

    @SerializedName("startDate")
    @Expose
    private long startDate;


    @SerializedName("endDate")
    @Expose
    private long endDate;


    @SerializedName("previousDrawNumber")
    @Expose
    private int previousProgramNumber;

    /**
     * Kept as the text received; nothing here parses it as a number.
     */
    @SerializedName("defaultPrice")
    @Expose
    private String defaultPrice;

    public String getDefaultPrice() {
        return defaultPrice;
    }

    public void setDefaultPrice(String defaultPrice) {
        this.defaultPrice = defaultPrice;
    }

    public int getProgramNumber() {
        return programNumber;
    }

    public void setProgramNumber(int programNumber) {
        this.programNumber = programNumber;
    }

    public ArrayList<SPResultEvent> getEvents() {
        // Returns the stored list itself, or null when "events" was absent.
        return events;
    }

    public void setEvents(ArrayList<SPResultEvent> events) {
        this.events = events;
    }

    public int getPreviousProgramNumber() {
        return previousProgramNumber;
    }

    public void setPreviousProgramNumber(int previousProgramNumber) {
        this.previousProgramNumber = previousProgramNumber;
    }

    public Date getStartDate(){
        // Returns a new Date on each call; an absent "startDate" leaves 0, which gives the epoch
        // instant.
        return new Date(startDate);
    }

    public void setStartDate(long startDate){
        this.startDate = startDate;
    }

    public Date getEndDate(){
        return new Date(endDate);
    }

    public void setEndDate(long endDate){
        this.endDate = endDate;
    }
}
