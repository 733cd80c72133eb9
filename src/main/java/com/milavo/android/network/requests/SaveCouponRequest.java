/*
 * Public-field body for saving a named coupon, filled in by the caller.
 */
package com.milavo.android.network.requests;

import com.milavo.android.models.CouponEvent;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SaveCouponRequest extends ApiParameter {
  /**
   * Starts as an empty list, so "bets" is written as [] instead of being dropped when no events
   * were added.
   */
  @SerializedName("bets")
  public ArrayList<CouponEvent> couponEvents = new ArrayList<>();

  @SerializedName("multiplier")
  public int multiply;

  @SerializedName("couponName")
  public String couponName;

  @SerializedName("multiCount")
  public int multiCount;

  @SerializedName("combinations")
  public ArrayList<Integer> combinations;

}
