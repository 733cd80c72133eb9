/*
 * Holds the home and away team StatisticMatch lists read from "homeTeam" and "awayTeam"; either
 * list is null when its key is absent.
 */
package com.milavo.android.network.responses;

import com.milavo.android.models.statistic.StatisticMatch;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PerformanceResponse {

    @SerializedName("homeTeam")
    @Expose
    public ArrayList<StatisticMatch> homePerformances;
    @SerializedName("awayTeam")
    @Expose
    public ArrayList<StatisticMatch> awayPerformances;

    public PerformanceResponse(){

    }
}
