/*
 * Holds the VirtualIdmanHistory list sent under "data", or null when that key is absent.
 */
package com.milavo.android.network.responses;

import com.milavo.android.models.VirtualIdmanHistory;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class VirtualIdmanHistoryResponse {
    @SerializedName("data")
    public ArrayList<VirtualIdmanHistory> virtualIdmanHistoryList;
}
