/*
 * Mirrors the eleven notification switches of a preference response, so a screen can copy the
 * current server state, flip single switches through the setters and send the whole set back as
 * JSON. Each field is written under its own name, so the body always holds all eleven booleans,
 * with false for any that the caller never set.
 */
package com.milavo.android.network.requests;

import com.milavo.android.network.responses.NotificationPrefResponse;
import com.google.gson.annotations.SerializedName;

public class NotificationPrefRequest extends ApiParameter {
  @SerializedName("cornerKicks")
  public boolean cornerKicks;
  @SerializedName("general")
  public boolean general;
  @SerializedName("lostCoupon")
  public boolean lostCoupon;
  @SerializedName("matchResult")
  public boolean matchResult;
  @SerializedName("newGoal")
  public boolean newGoal;
  @SerializedName("nightNotification")
  public boolean nightNotification;
  @SerializedName("redCard")
  public boolean redCard;
  @SerializedName("social")
  public boolean social;
  @SerializedName("substitution")
  public boolean substitution;
  @SerializedName("wonCoupon")
  public boolean wonCoupon;
  @SerializedName("yellowCard")
  public boolean yellowCard;

  /**
   * A setter changes one flag only; the others keep what the constructor copied, or false.
   */
  public void setCornerKicks(boolean cornerKicks) {
    this.cornerKicks = cornerKicks;
  }

  public void setGeneral(boolean general) {
    this.general = general;
  }

  public void setLostCoupon(boolean lostCoupon) {
    this.lostCoupon = lostCoupon;
  }

  public void setMatchResult(boolean matchResult) {
    this.matchResult = matchResult;
  }

  public void setNewGoal(boolean newGoal) {
    this.newGoal = newGoal;
  }

  public void setNightNotification(boolean nightNotification) {
    this.nightNotification = nightNotification;
  }

  public void setRedCard(boolean redCard) {
    this.redCard = redCard;
  }

  public void setSocial(boolean social) {
    this.social = social;
  }

  public void setSubstitution(boolean substitution) {
    this.substitution = substitution;
  }

  public void setWonCoupon(boolean wonCoupon) {
    this.wonCoupon = wonCoupon;
  }

  public void setYellowCard(boolean yellowCard) {
    this.yellowCard = yellowCard;
  }

  /**
   * Copies every flag one to one from the response, so sending the request unchanged echoes the
   * server's current settings.
   */
  public NotificationPrefRequest(NotificationPrefResponse notificationPrefResponse) {
    this.general = notificationPrefResponse.general;
    this.lostCoupon = notificationPrefResponse.lostCoupon;
    this.matchResult = notificationPrefResponse.matchResult;
    this.newGoal = notificationPrefResponse.newGoal;
    this.nightNotification = notificationPrefResponse.nightNotification;
    this.redCard = notificationPrefResponse.redCard;
    this.substitution = notificationPrefResponse.substitution;
    this.wonCoupon = notificationPrefResponse.wonCoupon;
    this.yellowCard = notificationPrefResponse.yellowCard;
    this.social = notificationPrefResponse.social;
    this.cornerKicks = notificationPrefResponse.cornerKicks;
  }

  /**
   * Leaves all eleven flags false, so the caller must set each one that should be on before
   * sending.
   */
  public NotificationPrefRequest() {
  }
}
