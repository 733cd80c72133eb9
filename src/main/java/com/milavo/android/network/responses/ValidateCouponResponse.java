/*
 * Gson model of a coupon validation reply: a live bet group id, the error, pending and success
 * counts, ServiceErrorModel lists for errors and info, and CouponSocialInfo. It has the same keys
 * as PlayCouponResponse except "betDelay".
 */
package com.milavo.android.network.responses;

import com.milavo.android.models.CouponSocialInfo;
import com.milavo.domain.model.ServiceErrorModel;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ValidateCouponResponse {
    @SerializedName(value = "liveBetGroupId")
    public String liveBetGroupId;

    @SerializedName(value = "errorCount")
    public int errorCount;

    @SerializedName(value = "pendingCount")
    public int pendingCount;

    @SerializedName(value = "successCount")
    public int successCount;

    @SerializedName(value = "errors")
    public ArrayList<ServiceErrorModel> errors;


    @SerializedName(value = "info")
    public ArrayList<ServiceErrorModel> info;

    @SerializedName(value = "socialInfo")
    public CouponSocialInfo socialInfo;

}
