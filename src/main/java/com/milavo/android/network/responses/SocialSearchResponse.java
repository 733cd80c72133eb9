package com.milavo.android.network.responses;

import com.milavo.android.models.social.SocialSearchModel;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Search results under the JSON key "ed". The field is null when that key is absent. A search for
 * members is read as its SocialSearchUserResponse (the members under "data").
 */
public class SocialSearchResponse extends SocialSearchUserResponse {

    @SerializedName("ed")
    public ArrayList<SocialSearchModel> socialSearchList;

    public SocialSearchResponse(){
    }
}
