/*
 * Gson model of one WelbeZo coupon, read from short JSON keys: status, amount, id, cancel and
 * wager times, the selected columns, the winning amount, a multiplier and the coupon's events.
 * Most fields have a plain getter and setter. cancelDate and wagerDate have only getters and stay
 * as raw longs rather than Date objects.
 */
package com.milavo.android.network.responses;

import com.milavo.android.models.WelbeZoCouponSelections;
import com.milavo.android.models.WelbeZoEvent;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class WelbeZoCouponResponse {

    @SerializedName(value = "s")
    @Expose
    private String status;

    @SerializedName("a")
    @Expose
    private float amount;

    @SerializedName("i")
    @Expose
    private String id;

    @SerializedName("cd")
    @Expose
    private long cancelDate;

    @SerializedName("d")
    @Expose
    private long wagerDate;

    @SerializedName("b")
    @Expose
    private ArrayList<WelbeZoCouponSelections> columns;

    @SerializedName("wa")
    @Expose
    private float winningAmount;

    /**
     * The initializer runs in the no-arg constructor that Gson uses, so a coupon without an "m"
     * key keeps multiplier 1 rather than 0.
     */
    @SerializedName("m")
    @Expose
    private int multiplier = 1;

    @SerializedName("e")
    @Expose
    private ArrayList<WelbeZoEvent> events;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getCancelDate() {
        return cancelDate;
    }

    public long getWagerDate() {
        return wagerDate;
    }

    public ArrayList<WelbeZoCouponSelections> getColumns() {
        return columns;
    }

    public void setColumns(ArrayList<WelbeZoCouponSelections> columns) {
        this.columns = columns;
    }

    public float getWinningAmount() {
        return winningAmount;
    }

    public void setWinningAmount(float winningAmount) {
        this.winningAmount = winningAmount;
    }

    public int getMultiplier() {
        return multiplier;
    }

    public void setMultiplier(int multiplier) {
        this.multiplier = multiplier;
    }

    public ArrayList<WelbeZoEvent> getEvents() {
        // The empty list is stored, so events added through the returned list stay on the coupon.
        if(events == null) events = new ArrayList<>();
        return events;
    }

    public WelbeZoCouponResponse() {

    }
}
