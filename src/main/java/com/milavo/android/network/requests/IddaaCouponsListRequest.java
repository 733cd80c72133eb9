/*
 * Builds a coupon list query from the app's current date: a date window, the long-term flag and a
 * status filter.
 */
package com.milavo.android.network.requests;

import com.milavo.android.MyApplication;

import java.util.HashMap;

public class IddaaCouponsListRequest extends ApiParameter {
  private final String status;
  private final boolean isLongTerm;
  private int days = 0;

  public IddaaCouponsListRequest(String status, boolean isLongTerm, int days) {
    this.status = status;
    this.isLongTerm = isLongTerm;
    this.days = days;

  }

  public HashMap<String, Object> getParameters() {
    HashMap<String, Object> parameters = new HashMap<>();
    // days*24*60*60 is int math before the 1000L widens it to long, so days = 7 gives 604800 *
    // 1000 = 604800000 ms back from now.
    parameters.put("fromDate", MyApplication.Companion.getCurrentDate().getTime() - (days * 24 * 60 * 60 * 1000L));
    // 86399999 is one day minus 1 ms, so the window ends just under 24 hours after the current
    // time, not at a day boundary.
    parameters.put("toDate", (MyApplication.Companion.getCurrentDate().getTime()) + 86399999);
    parameters.put("isLongTerm", isLongTerm);
    parameters.put("status", status);
    return parameters;
  }
}
