package com.milavo.android.models;

import com.google.gson.annotations.SerializedName;

/**
 * One event of a finished soccer pool program: its number, name, score text and winning outcome.
 */
public class SPResultEvent {
    @SerializedName("no")
    public int no;

    @SerializedName("name")
    public String name;

    @SerializedName("result")
    public String result;

    @SerializedName("winner")
    public String winner;

    public int getNo() {
        return no;
    }
}
