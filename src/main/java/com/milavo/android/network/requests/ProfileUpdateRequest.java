/*
 * Builds a profile update body; boxed types let the one-argument form leave gender, hasLeaguePass
 * and teamId null, and a default Gson then omits them, so only userName is sent.
 */
package com.milavo.android.network.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProfileUpdateRequest extends ApiParameter {
  @SerializedName("gender")
  @Expose
  private String gender;
  @SerializedName("hasLeaguePass")
  @Expose
  private Boolean hasLeaguePass;
  @SerializedName("teamId")
  @Expose
  private Integer teamId;
  @SerializedName("userName")
  @Expose
  private final String userName;

  /**
   * hasLeaguePass is autoboxed here, so this form always sends it.
   */
  public ProfileUpdateRequest(String gender, boolean hasLeaguePass, Integer teamId, String userName) {
    this.gender = gender;
    this.hasLeaguePass = hasLeaguePass;
    this.teamId = teamId;
    this.userName = userName;
  }

  public ProfileUpdateRequest(String userName) {
    this.userName = userName;
  }

}
