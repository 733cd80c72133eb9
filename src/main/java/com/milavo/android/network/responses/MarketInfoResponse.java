/*
 * Holds market types read from "data" and, after prepareList(), the list of their keys that
 * isInActiveMarketTypes() searches. The object counts as fresh for 60 seconds from when it was
 * built.
 */
package com.milavo.android.network.responses;

import com.milavo.android.MyApplication;
import com.milavo.android.models.MarketType;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;

public class MarketInfoResponse {
    /**
     * Filled by prepareList(); while it is null, isInActiveMarketTypes returns false.
     */
    public ArrayList<String> activeMarketTypes;
    @SerializedName("data")
    public ArrayList<MarketType> marketInfo;
    /**
     * Captured when the object is constructed, which is when Gson builds it, and measured from in
     * isUpToDate.
     */
    private final Date dataDate = MyApplication.Companion.getCurrentDate();

    public boolean isInActiveMarketTypes(String marketType){
        if(activeMarketTypes != null){
            return activeMarketTypes.contains(marketType);
        }

        return false;
    }

    public boolean isUpToDate(){
        if(marketInfo == null || marketInfo.size() <= 0) return false;

        // Example: built at 0 ms and checked at 59,999 ms gives true; checked at 60,000 ms gives
        // false.
        return (new Date(dataDate.getTime() + 60000L).after(MyApplication.Companion.getCurrentDate()));
    }

    public void prepareList(){
        // Starts from an empty list, so calling prepareList again replaces the earlier keys, which
        // follow marketInfo order.
        activeMarketTypes = new ArrayList<>();
        for (int i=0; i < marketInfo.size(); i++){
            MarketType marketType = marketInfo.get(i);
            activeMarketTypes.add(marketType.getKey());
        }
    }
}
