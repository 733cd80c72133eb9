/*
 * Holds a banner type and hands it to callers as a one-entry parameter map keyed "type"; the
 * inherited toJson would write it as "bannerType" instead.
 */
package com.milavo.android.network.requests;

import java.util.HashMap;

public class BannerRequest extends ApiParameter {
  private final String bannerType;

  public BannerRequest(String bannerType) {
    this.bannerType = bannerType;
  }

  public HashMap<String, Object> getParameter() {
    HashMap<String, Object> parameters = new HashMap<>();
    parameters.put("type", bannerType);
    return parameters;
  }

}
