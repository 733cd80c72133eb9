/*
 * Holds one page of SocialCoupon results from "c" and the page number from "p", which is 0 when
 * that key is absent.
 */
package com.milavo.android.network.responses;

import com.milavo.android.models.social.SocialCoupon;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SocialSearchCouponResponse {
    @SerializedName("c")
    public ArrayList<SocialCoupon> socialCoupons;

    @SerializedName("p")
    public int page;
}
