/*
 * Keeps a user's username, password, remember-me and login flags, and access and refresh tokens
 * with their type. getToken combines the stored token fields into a new AuthToken for use
 * elsewhere.
 */
package com.milavo.android.models;

import com.milavo.android.network.responses.AuthToken;

public class UserSavedCredentials {

    private String username;

    private String password;

    private boolean remember_me;

    private String access_token;

    private String refresh_token;

    private String token_type;

    private boolean is_login;

    public String getAccessToken() {
        return access_token;
    }

    public boolean getIsLogin() {
        return is_login;
    }

    public String getPassword() {
        return password;
    }

    public String getRefreshToken() {
        return refresh_token;
    }

    /**
     * Builds a new AuthToken on each call, so changes to the returned object do not write back
     * here. A null or empty type becomes "Bearer", while any other stored type, such as "MAC", is
     * kept. The access and refresh tokens are copied as they are, null included.
     */
    public AuthToken getToken(){
        AuthToken token = new AuthToken();
        token.tokenType = (this.token_type != null && !this.token_type.isEmpty()) ? this.token_type : "Bearer";
        token.accessToken = this.access_token;
        token.refreshToken = this.refresh_token;

        return token;
    }

    public String getUsername() {
        return username;
    }

    public boolean isRememberMe() {
        return remember_me;
    }

    public void setAccessToken(String access_token) {
        this.access_token = access_token;
    }

    public void setIsLogin(boolean is_login) {
        this.is_login = is_login;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setRefreshToken(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    public void setRememberMe(boolean remember_me) {
        this.remember_me = remember_me;
    }

    public void setTokenType(String token_type) {
        this.token_type = token_type;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
