/*
 * Holds the configuration lists of sports, markets and market groups, sent under the short keys
 * "s", "m" and "mg". There are no setters, so only Gson fills these fields. Each getter returns
 * the stored list itself, or null when its key is absent.
 */
package com.milavo.android.network.responses;

import com.milavo.android.models.ConfigMarket;
import com.milavo.android.models.ConfigMarketGroup;
import com.milavo.android.models.ConfigSport;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class VeldeRioConfigResponse {

    @SerializedName("s")
    @Expose
    private ArrayList<ConfigSport> sports;

    @SerializedName("m")
    @Expose
    private ArrayList<ConfigMarket> markets;

    @SerializedName("mg")
    @Expose
    private ArrayList<ConfigMarketGroup> marketGroups;

    public ArrayList<ConfigMarketGroup> getMarketGroups() {
        return marketGroups;
    }

    public ArrayList<ConfigMarket> getMarkets() {
        return markets;
    }

    public ArrayList<ConfigSport> getSports() {
        return sports;
    }

    public VeldeRioConfigResponse(){

    }
}
