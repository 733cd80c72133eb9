package com.milavo.android.network.requests;

import com.milavo.android.MyApplication;

import java.util.HashMap;

public class WelbeZoCouponsListRequest extends ApiParameter {
  private final String status;

  public WelbeZoCouponsListRequest(String status) {
    this.status = status;
  }

  public HashMap<String, Object> getParameters() {
    HashMap<String, Object> parameters = new HashMap<>();
    // The 14L keeps this expression a long, so fromDate is stored as a Long like toDate.
    // 14 days is 1209600000 ms.
    parameters.put("fromDate", MyApplication.Companion.getCurrentDate().getTime() - (14L * 24 * 60 * 60 * 1000));
    // One day after now, 86400000 ms. This fits in an int before being widened to long.
    parameters.put("toDate", MyApplication.Companion.getCurrentDate().getTime() + 24 * 60 * 60 * 1000);
    parameters.put("status", status);
    return parameters;
  }

}
