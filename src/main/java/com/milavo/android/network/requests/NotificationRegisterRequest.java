/*
 * Packages a device type, push token and app version as a registration body; the fields are final,
 * so a new request is built for each change, and only deviceType and token have getters.
 */
package com.milavo.android.network.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationRegisterRequest extends ApiParameter {
  @Expose
  @SerializedName("deviceType")
  private final String deviceType;

  @Expose
  @SerializedName("token")
  private final String token;

  @Expose
  @SerializedName("appVersion")
  private final String appVersion;

  public NotificationRegisterRequest(String deviceType, String token, String appVersion) {
    this.deviceType = deviceType;
    this.token = token;
    this.appVersion = appVersion;
  }

  public String getDeviceType() {
    return deviceType;
  }

  public String getToken() {
    return token;
  }

}
