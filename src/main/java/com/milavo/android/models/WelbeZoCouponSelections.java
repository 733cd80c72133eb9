package com.milavo.android.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One played column of a soccer pool coupon: a selection string per event, in event order.
 */
public class WelbeZoCouponSelections {
    @SerializedName("selections")
    public ArrayList<String> selections;
}
