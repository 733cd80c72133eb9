/*
 * Gson model for a season read from the short keys i and n; a missing i leaves id at 0 and a
 * missing n leaves name null.
 */
package com.milavo.android.models.statistic;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StatisticSeason {
    // Season id
    @Expose
    @SerializedName("i")
    public int id;

    // Season name
    @Expose
    @SerializedName("n")
    public String name;
}
