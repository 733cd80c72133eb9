/*
 * Gson model of the reply to playing a coupon: a live bet group id, the error, pending and success
 * counts, ServiceErrorModel lists of errors and info, a bet delay and CouponSocialInfo.
 */
package com.milavo.android.network.responses;

import com.milavo.android.models.CouponSocialInfo;
import com.milavo.domain.model.ServiceErrorModel;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PlayCouponResponse {

    @SerializedName("liveBetGroupId")
    public String liveBetGroupID;

    @SerializedName("errorCount")
    public int errorCount;

    @SerializedName("pendingCount")
    public int pendingCount;

    @SerializedName("successCount")
    public int successCount;

    @SerializedName("errors")
    public ArrayList<ServiceErrorModel> errors;

    @SerializedName("info")
    public ArrayList<ServiceErrorModel> info;

    /**
     * An Integer rather than an int, so an absent "betDelay" stays null instead of 0.
     */
    @SerializedName("betDelay")
    public Integer betDelay;

    @SerializedName("socialInfo")
    public CouponSocialInfo socialInfo;
}
