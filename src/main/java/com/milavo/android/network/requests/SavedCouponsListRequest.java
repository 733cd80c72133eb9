/*
 * Turns a day count into a fromDate/toDate window from startOfDay of the current date, moved back
 * that many days, to endOfDay of it.
 */
package com.milavo.android.network.requests;

import app.util.DateUtils;

import com.milavo.android.MyApplication;

import java.util.HashMap;

public final class SavedCouponsListRequest extends ApiParameter {
    private int days;
    public static final  int $stable = 8;

    public SavedCouponsListRequest(int days) {
        super();
        this.days = days;
    }

    public final HashMap<String, Object> getParameters() {
        HashMap<String, Object> parameters = new HashMap();
        // For days = 30 the start moves back 2592000000 ms; days*24*60*60 is int math before 1000L
        // widens it to long.
        parameters.put("fromDate", DateUtils.Companion.startOfDay(MyApplication.Companion.getCurrentDate()).getTime() - this.days * 24 * 60 * 60 * 1000L);
        parameters.put("toDate", DateUtils.Companion.endOfDay(MyApplication.Companion.getCurrentDate()).getTime());
        return parameters;
    }
}
