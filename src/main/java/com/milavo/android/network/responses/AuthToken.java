/*
 * Carries the access token, refresh token and token type from an auth reply and turns them into an
 * Authorization header for requests. getHeaderMap first asks SessionManager whether a token is
 * stored, then builds its single entry from getTokenHeader on this instance.
 */
package com.milavo.android.network.responses;

import app.push.SessionManager;

import com.milavo.android.network.base.BaseResponse;
import com.google.gson.annotations.Expose;

import java.util.HashMap;

public class AuthToken extends BaseResponse {

    @Expose
    public String accessToken;

    @Expose
    public String refreshToken;

    @Expose
    public String tokenType;


    public HashMap<String, String> getHeaderMap() {

        // The check reads the session's stored token, not this object's fields, so with no session
        // token the map is empty even when these fields are set.
        if (SessionManager.getAuthToken() == null)
            return new HashMap<>();

        HashMap<String, String> params = new HashMap<>();
        params.put("Authorization", getTokenHeader());
        return params;

    }

    public String getTokenHeader() {
        // A null field prints as the text null, so type "Bearer" with a null access token gives
        // "Bearer null".
        return tokenType + " " + accessToken;
    }

    @Override
    public String toString() {
        return "AuthToken{" +
                "accessToken='" + accessToken + '\'' +
                ", refreshToken='" + refreshToken + '\'' +
                ", tokenType='" + tokenType + '\'' +
                '}';
    }


}
