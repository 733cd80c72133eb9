/*
 * Body for user info updates; the one-argument constructor sets only the mobile number, while the
 * nine-argument one fills every field.
 */
package com.milavo.android.network.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserInfoRequest extends ApiParameter {
  @SerializedName("userName")
  @Expose
  public String username;

  @SerializedName("mobileNumber")
  @Expose
  public String mobileNumber;

  @SerializedName("email")
  @Expose
  public String email;

  /**
   * Primitive booleans are always written, so even the mobile-only form sends hasLeaguePass and
   * marketingAllowed as false, while null strings and Integers are left out by a default Gson.
   */
  @SerializedName("hasLeaguePass")
  @Expose
  public boolean hasLeaguePass;

  @SerializedName("teamId")
  @Expose
  public Integer teamId;

  @SerializedName("cityId")
  @Expose
  public Integer cityId;

  @SerializedName("gender")
  @Expose
  public String gender;

  @SerializedName("address")
  @Expose
  public String address;

  @SerializedName("marketingAllowed")
  @Expose
  public boolean marketingAllowed;


  public UserInfoRequest(String mobileNumber) {
    this.mobileNumber = mobileNumber;
  }


    /**
     * The argument order differs from the field order, with address before gender here, so callers
     * must follow this signature.
     */
    public UserInfoRequest(String userName, String mobileNumberStringFormat, String email, boolean hasLeaguePass, Integer teamId, Integer cityId, String address, String gender, boolean marketingAllowed) {
        this.username = userName;
        this.mobileNumber = mobileNumberStringFormat;
        this.email= email;
        this.hasLeaguePass = hasLeaguePass;
        this.address = address;
        this.gender = gender;
        this.cityId = cityId;
        this.teamId  = teamId;

        this.marketingAllowed = marketingAllowed;
    }
}
