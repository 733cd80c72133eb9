/*
 * Holds a coupon id and builds its detail URL through BelraBexUrls only when getUrl is called.
 */
package com.milavo.android.network.requests;

import app.network.urls.BelraBexUrls;

public class WelbeZoCouponDetailRequest extends ApiParameter {
  private final String couponId;

  public WelbeZoCouponDetailRequest(String couponId) {
    this.couponId = couponId;
  }

  public String getUrl() {
    return new BelraBexUrls().belraBexDetailUrl(couponId);
  }

}
