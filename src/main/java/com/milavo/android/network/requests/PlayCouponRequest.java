/*
 * Has no constructor, so the caller fills the public fields directly before serializing; list and
 * string fields left null are dropped by a default Gson, while the booleans and ints always
 * appear.
 */
package com.milavo.android.network.requests;

import com.milavo.android.models.CouponEvent;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PlayCouponRequest extends ApiParameter {
  @SerializedName("bets")
  public ArrayList<CouponEvent> couponEvents;

  @SerializedName("multiplier")
  public int multiplier;

  /**
   * Defaults to false, so bonus use must be switched on explicitly.
   */
  @Expose
  @SerializedName("useBonus")
  public boolean useBonus = false;

  @SerializedName("acceptLowerOdds")
  public boolean acceptLowerOdds;

  @SerializedName("acceptHigherOdds")
  public boolean acceptHigherOdds;

  @SerializedName("multiCount")
  public int multiCount;

  @SerializedName("combinations")
  public ArrayList<Integer> combinations;

  @SerializedName("shareOnSocial")
  public boolean shareOnSocial;

  @SerializedName("parentSocialCouponId")
  public String parentSocialCouponId;

  @SerializedName("preparedCouponId")
  public String preparedCouponId;

  /**
   * Written as "authorCouponId", not "authorId".
   */
  @SerializedName("authorCouponId")
  public String authorId;

}
