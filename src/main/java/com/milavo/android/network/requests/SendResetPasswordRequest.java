/*
 * Unchangeable body that asks for a password reset, sending the birth date, the identity number
 * under "userName" and a renewal type.
 */
package com.milavo.android.network.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SendResetPasswordRequest extends ApiParameter {
  @SerializedName("birthDate")
  @Expose
  private final String birthDate;

  @SerializedName("userName")
  @Expose
  private final String identityNumber;

  @SerializedName("passwordRenewalType")
  @Expose
  private final String passwordRenewalType;

  public SendResetPasswordRequest(String birthDate, String identityNumber, String passwordRenewalType) {
    this.birthDate = birthDate;
    this.identityNumber = identityNumber;
    this.passwordRenewalType = passwordRenewalType;
  }

}
