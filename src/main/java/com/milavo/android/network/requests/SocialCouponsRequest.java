/*
 * Copies the social follow state into a query map at construction; calling loadParameters again
 * replaces it with the current state, and the tab type stays outside the map.
 */
package com.milavo.android.network.requests;

import com.milavo.android.utils.helpers.SocialFollowManager;

import java.util.HashMap;

public class SocialCouponsRequest extends ApiParameter {
  private final String couponsTabType;
  private HashMap<String, Object> parametersMap;

  public SocialCouponsRequest(String couponsTabType) {
    this.couponsTabType = couponsTabType;
    loadParameters();
  }

  public final void loadParameters() {
    this.parametersMap = SocialFollowManager.Companion.getSocialEvents().toQueryMap();
  }

  public String getCouponsTabType() {
    return this.couponsTabType;
  }

  public HashMap<String, Object> getParameter() {
    return parametersMap;
  }
}
