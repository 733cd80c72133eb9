/*
 * Holds per-sport event counts from "data" and answers count lookups by sport and kind. The data
 * counts as fresh for 30 seconds from construction.
 */
package com.milavo.android.network.responses;

import com.milavo.android.MyApplication;
import com.milavo.android.models.SportEventCount;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;

public class SportEventCountResponse {
    @SerializedName("data")
    public ArrayList<SportEventCount> eventCounts;

    /**
     * Public and set at construction, so a caller that reassigns it changes the time isUpToDate
     * measures from.
     */
    public Date dataDate = MyApplication.Companion.getCurrentDate();


    public SportEventCountResponse() {
    }

    /**
     * type 0 gives the pre count, 1 the live count and 2 the long-term count. The first entry
     * whose sportType matches is used, and an unknown type or sport gives 0.
     */
    public int getCount(String sportType, int type) {
        if (eventCounts == null) return 0;
        for (SportEventCount sec : eventCounts) {
            if (sec.sportType.equals(sportType)) {
                switch (type) {
                    case 0:
                        return sec.preCount;
                    case 1:
                        return sec.liveCount;
                    case 2:
                        return sec.longTermCount;
                }
            }
        }

        return 0;
    }

    public boolean isUpToDate() {
        if (eventCounts == null || eventCounts.size() <= 0) return false;

        // Example: built at 0 ms and checked at 29,999 ms gives true; checked at 30,000 ms gives
        // false.
        return (new Date(dataDate.getTime() + 30000L).after(MyApplication.Companion.getCurrentDate()));
    }
}
