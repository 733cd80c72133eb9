/*
 * Sends the identity number as "userName" together with the new password in the body, while the
 * reset identifier goes only into the URL that getUrl builds.
 */
package com.milavo.android.network.requests;

import app.network.urls.ResetPasswordUrls;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResetPasswordRequest extends ApiParameter {
  @Expose
  private transient String code = "";

  @SerializedName("userName")
  @Expose
  private String identityNumber;

  @SerializedName("password")
  @Expose
  private final String password;

  public ResetPasswordRequest(String identityNumber, String password,String forgotPasswordIdentifier) {

    try {
      this.identityNumber = identityNumber;
    } catch (Exception e) {
      this.identityNumber ="";
    }

    this.password = password;
    this.code = forgotPasswordIdentifier;
  }

  /*
  * Builds the reset password url for the given code.
  * */
  public String getUrl() {
    ResetPasswordUrls urls = new ResetPasswordUrls();
    return urls.codeUrl(code);
  }

}
