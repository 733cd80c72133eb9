/*
 * Holds per-outcome play ratios read from "data" and answers lookups by event, market and outcome
 * number through a map that is built lazily from that list. getPlayRatio() and isHighest() both go
 * through getMap(). isHighest() also fills maxRatio through getMaxRatio() the first time it runs.
 * The data counts as fresh for 60 seconds from construction.
 */
package com.milavo.android.network.responses;

import com.milavo.android.MyApplication;
import com.milavo.android.models.MarketPlayRatios;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class PlayRatioResponse {

    @SerializedName("data")
    public ArrayList<MarketPlayRatios> list;

    public String sportType;

    /**
     * -1 marks that no maximum has been computed yet; isHighest() calls getMaxRatio() only while
     * the value is -1.
     */
    public float maxRatio = -1;
    private volatile HashMap<String, Float> map;
    private final Date dataDate = MyApplication.Companion.getCurrentDate();

    public PlayRatioResponse(){
    }

    public HashMap<String, Float> getMap(){
        if(list == null) return new HashMap<>();
        if(map != null) return map;
        HashMap<String, Float> map_ = new HashMap<>();
        for (int i = 0; i < list.size(); i++){
            MarketPlayRatios mp = list.get(i);
            if(mp != null){
                // Key example: eventId 12, marketId 3 and outcomeNo 1 give "12_3_1". A later entry
                // with the same key overwrites an earlier one.
                map_.put(String.format("%s_%s_%s", mp.eventId, mp.marketId, mp.outcomeNo), mp.ratio);
            }
        }
        // Cached, so changes made to list after this point are not seen by lookups.
        map = map_;
        return map_;
    }

    public float getMaxRatio() {
        if(list == null) return -1;

        for (int i=0; i < list.size(); i++){
            // Starts from the stored maxRatio, so the result never drops below an earlier value,
            // and the scan stops once it passes 50; for example, ratios 10, 60, 80 give 60.
            maxRatio = list.get(i).ratio > maxRatio ? list.get(i).ratio : maxRatio;
            if(maxRatio > 50){
                break;
            }
        }

        return maxRatio;
    }

    public float getPlayRatio(int eventId, int marketId, int outcomeNo){
        String k = String.format("%s_%s_%s", eventId, marketId, outcomeNo);
        Float val = getMap().get(k);
        return  val == null ? 0f : val;
    }

    public boolean isHighest(int eventId, int marketId, int outcomeNo){
        float petRatio = getPlayRatio(eventId, marketId, outcomeNo);
        if(maxRatio == -1)
            maxRatio = getMaxRatio();

        // Example: with maxRatio 40, an outcome at 40 gives true. A missing outcome reads as 0 and
        // gives false.
        return maxRatio > 0 && petRatio > 0 && petRatio >= maxRatio;
    }

    public boolean isUpToDate(){
        if(list == null || list.size() <= 0) return false;

        return (new Date(dataDate.getTime() + 60000L).after(MyApplication.Companion.getCurrentDate()));
    }
}
