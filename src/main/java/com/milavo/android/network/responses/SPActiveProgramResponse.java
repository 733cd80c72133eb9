/*
 * Gson model of the active draw. It holds a Draw under "draw", with the draw number, the previous
 * number, start and end times and a WelbeZoEvent list, plus SPPlayRatios under "playRatio". Start
 * and end arrive as epoch milliseconds and become Date objects only when they are read.
 */
package com.milavo.android.network.responses;

import com.milavo.android.models.SPPlayRatios;
import com.milavo.android.models.WelbeZoEvent;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;

public class SPActiveProgramResponse {

    @SerializedName(value = "draw")
    @Expose()
    public Draw draw;

    @SerializedName(value = "playRatio")
    @Expose
    public SPPlayRatios playRatios;

    /**
     * Filled from the nested "draw" object; any key missing there leaves the field at 0 or null.
     */
    public class Draw {
        @SerializedName("drawNumber")
        @Expose
        private int drawNumber;

        @SerializedName("startDate")
        @Expose()
        private long startDate;

        @SerializedName("endDate")
        @Expose()
        private long endDate;

        @SerializedName("events")
        @Expose()
        private ArrayList<WelbeZoEvent> events;

        @SerializedName("previousDrawNumber")
        @Expose()
        private int previousDrawNumber;


        public int getDrawNumber() {
            return drawNumber;
        }

        public void setDrawNumber(int drawNumber) {
            this.drawNumber = drawNumber;
        }

        public Date getStartDate(){
            // Each call makes a new Date from the stored milliseconds, so changing the returned
            // Date does not alter startDate. An absent key leaves 0, which gives the epoch
            // instant.
            return new Date(startDate);
        }

        public void setStartDate(long startDate){
            // Takes raw epoch milliseconds, the same unit the getter converts.
            this.startDate = startDate;
        }

        public Date getEndDate(){
            return new Date(endDate);
        }

        public void setEndDate(long endDate){
            this.endDate = endDate;
        }

        public ArrayList<WelbeZoEvent> getEvents() {
            // Returns the stored list itself, or null when "events" was absent.
            return events;
        }

        public void setEvents(ArrayList<WelbeZoEvent> events) {
            this.events = events;
        }

        public int getPreviousDrawNumber() {
            return previousDrawNumber;
        }

        public void setPreviousDrawNumber(int previousDrawNumber) {
            this.previousDrawNumber = previousDrawNumber;
        }

    }

}
