/*
 * Holds the home and away PlayerStats lists and the match id that Gson reads from the same-named
 * keys.
 */
package com.milavo.android.network.responses;

import com.milavo.android.models.PlayerStats;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MissingPlayerResponse {

    @SerializedName("awayTeam")
    public ArrayList<PlayerStats> awayTeam;

    @SerializedName("homeTeam")
    public ArrayList<PlayerStats> homeTeam;

    @SerializedName("matchId")
    public int matchId;


}
