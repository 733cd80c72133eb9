/*
 * Holds the SocialUserResponse members under "data"; SocialSearchResponse extends this class, so
 * its replies fill this same field.
 */
package com.milavo.android.network.responses;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SocialSearchUserResponse {

    @SerializedName("data")
    public ArrayList<SocialUserResponse> socialUser;


    public SocialSearchUserResponse(){
    }
}
