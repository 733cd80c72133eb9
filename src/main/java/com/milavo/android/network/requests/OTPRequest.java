/*
 * Pairs an activation code with a mobile number as the JSON body for code checking; both fields
 * stay public and can change after construction.
 */
package com.milavo.android.network.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OTPRequest extends ApiParameter {
  @Expose
  @SerializedName("activationCode")
  public String activationCode;

  @Expose
  @SerializedName("mobileNumber")
  public String mobileNumber;

  public OTPRequest(String activationCode, String mobileNumber) {
    this.activationCode = activationCode;
    this.mobileNumber = mobileNumber;
  }
}
