/*
 * Carries a username and password as a JSON body through the inherited toJson, plus either a
 * reCAPTCHA token or a model written under "utm", depending on the constructor; a remember-me flag
 * rides along for the client.
 */
package com.milavo.android.network.requests;

import com.milavo.domain.model.SmartBeeRequestModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginRequest extends ApiParameter {
  @SerializedName("username")
  @Expose
  private final String userName;
  @SerializedName("password")
  @Expose
  private final String password;
  /**
   * Null unless the three-string constructor is used, and a default Gson leaves null fields out of
   * the JSON, so the key then disappears.
   */
  @Expose
  private String reCaptchaToken;

  @SerializedName("utm")
  private SmartBeeRequestModel smartBeeModel;

  @Expose(serialize = false, deserialize = false)
  private boolean rememberMe = false;

  public boolean isRememberMe() {
    return rememberMe;
  }

  public String getPassword() {
    return password;
  }

  public String getReCaptchaToken() {
    return reCaptchaToken;
  }

  public String getUsername() {
    return userName;
  }

  public void setRememberMe(boolean rememberMe) {
    this.rememberMe = rememberMe;
  }

  public LoginRequest(String username, String password) {
    this.userName = username;
    this.password = password;
  }

  public LoginRequest(String username, String password, String reCaptchaToken) {
    this.userName = username;
    this.password = password;
    this.reCaptchaToken = reCaptchaToken;
  }

  public LoginRequest(String username, String password, SmartBeeRequestModel smartBeeModel) {
    this.userName = username;
    this.password = password;
    this.smartBeeModel = smartBeeModel;
  }
}
