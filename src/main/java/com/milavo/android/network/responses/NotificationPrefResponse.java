/*
 * Gson target for a set of on/off notification preferences, with one boolean per JSON key of the
 * same name. A key absent from the response leaves its flag false, and nothing here checks how the
 * flags relate to each other.
 */
package com.milavo.android.network.responses;

import com.google.gson.annotations.SerializedName;

public class NotificationPrefResponse {

    @SerializedName("general")
    public boolean general;

    @SerializedName("social")
    public boolean social;

    @SerializedName("wonCoupon")
    public boolean wonCoupon;

    @SerializedName("redCard")
    public boolean redCard;

    @SerializedName("newGoal")
    public boolean newGoal;

    @SerializedName("matchResult")
    public boolean matchResult;

    @SerializedName("yellowCard")
    public boolean yellowCard;

    @SerializedName("substitution")
    public boolean substitution;

    @SerializedName("cornerKicks")
    public boolean cornerKicks;

    @SerializedName("lostCoupon")
    public boolean lostCoupon;

    @SerializedName("nightNotification")
    public boolean nightNotification;
}
