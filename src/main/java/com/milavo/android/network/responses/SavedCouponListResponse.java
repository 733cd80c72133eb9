/*
 * Holds the SavedCoupon list sent under "data", or null when that key is absent.
 */
package com.milavo.android.network.responses;

import com.milavo.android.models.SavedCoupon;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SavedCouponListResponse {

    @SerializedName("data")
    public ArrayList<SavedCoupon> savedCoupons;

    public SavedCouponListResponse(){
    }
}
