/*
 * Wraps the SPResultPrize list sent under "data". getPrizes() returns that list itself, or null
 * when the key is absent, and setPrizes() replaces it.
 */
package com.milavo.android.network.responses;

import com.milavo.android.models.SPResultPrize;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SPPrizeInfoResponse {


    public SPPrizeInfoResponse(){
    }

    @SerializedName(value = "data")
    @Expose
    private ArrayList<SPResultPrize> prizes;

    public ArrayList<SPResultPrize> getPrizes(){
        return prizes;
    }


    public void  setPrizes(ArrayList<SPResultPrize> prizes){
        this.prizes = prizes;
    }
}
