/*
 * Gson model of a wager result: an amount, a message stored as the title, and two coupon ids kept
 * as strings, each with a getter and a setter.
 */
package com.milavo.android.network.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SPWagerResponse {

    @SerializedName("amount")
    @Expose
    private float amount;

    /**
     * Read from the "message" key, while the field and its accessors use the name title.
     */
    @SerializedName("message")
    @Expose
    private String title;

    /**
     * misliCouponId and sgCouponId are set independently, and either is null when its key is
     * absent.
     */
    @SerializedName("misliCouponId")
    @Expose
    private String misliCouponId;

    @SerializedName("sgCouponId")
    @Expose
    private String sgCouponId;

    public float getAmount() {
        return  amount;
    }

    public String getMisliCouponId() {
        return misliCouponId;
    }

    public String getSgCouponId() {
        return sgCouponId;
    }

    public String getTitle() {
        return title;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public void setMisliCouponId(String misliCouponId) {
        this.misliCouponId = misliCouponId;
    }

    public void setSgCouponId(String sgCouponId) {
        this.sgCouponId = sgCouponId;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
