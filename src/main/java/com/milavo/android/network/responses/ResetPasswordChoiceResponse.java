/*
 * Reads the masked email and masked mobile number, as sent, from "maskedEmail" and
 * "maskedMobileNo"; either is null when absent.
 */
package com.milavo.android.network.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResetPasswordChoiceResponse {
    @SerializedName("maskedEmail")
    @Expose
    public String email;
    @SerializedName("maskedMobileNo")
    @Expose
    public String phoneNumber;
}
