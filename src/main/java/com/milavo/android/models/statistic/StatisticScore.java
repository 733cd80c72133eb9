/*
 * Gson model for a score whose JSON uses short one- or two-letter keys, mapped here to readable
 * names. It has fields for the current and regular score, half time, extra time, penalties and
 * shootout, nine innings plus extra innings, five sets, four quarters and four periods, so one
 * class serves scores split in different ways. All fields are boxed Integer, so a key missing from
 * the JSON leaves its field null rather than 0 and callers must check before unboxing.
 */
package com.milavo.android.models.statistic;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StatisticScore {
    @Expose
    @SerializedName("c")
    public Integer current;
    @Expose
    @SerializedName("ht")
    public Integer halftime;
    @Expose
    @SerializedName("et")
    public Integer extraTime;
    @Expose
    @SerializedName("p")
    public Integer penalties;
    @Expose
    @SerializedName("r")
    public Integer regular;
    /**
     * Innings 1 to 9 use keys i1 to i9, and extra innings use ei.
     */
    @Expose
    @SerializedName("i1")
    public Integer inning1;
    @Expose
    @SerializedName("i2")
    public Integer inning2;
    @Expose
    @SerializedName("i3")
    public Integer inning3;
    @Expose
    @SerializedName("i4")
    public Integer inning4;
    @Expose
    @SerializedName("i5")
    public Integer inning5;
    @Expose
    @SerializedName("i6")
    public Integer inning6;
    @Expose
    @SerializedName("i7")
    public Integer inning7;
    @Expose
    @SerializedName("i8")
    public Integer inning8;
    @Expose
    @SerializedName("i9")
    public Integer inning9;
    @Expose
    @SerializedName("ei")
    public Integer extraInning;
    @Expose
    @SerializedName("s")
    public Integer shootout;
    /**
     * Keys s1 to s5 are sets, while the plain key s is the shootout above.
     */
    @Expose
    @SerializedName("s1")
    public Integer set1;
    @Expose
    @SerializedName("s2")
    public Integer set2;
    @Expose
    @SerializedName("s3")
    public Integer set3;
    @Expose
    @SerializedName("s4")
    public Integer set4;
    @Expose
    @SerializedName("s5")
    public Integer set5;
    @Expose
    @SerializedName("q1")
    public Integer quarter1;
    @Expose
    @SerializedName("q2")
    public Integer quarter2;
    @Expose
    @SerializedName("q3")
    public Integer quarter3;
    @Expose
    @SerializedName("q4")
    public Integer quarter4;
    /**
     * Keys p1 to p4 are periods, while the plain key p is penalties.
     */
    @Expose
    @SerializedName("p1")
    public Integer period1;
    @Expose
    @SerializedName("p2")
    public Integer period2;
    @Expose
    @SerializedName("p3")
    public Integer period3;
    @Expose
    @SerializedName("p4")
    public Integer period4;
}
