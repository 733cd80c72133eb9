/*
 * Holds saved login credentials and tokens, mapped by Gson to snake_case keys, and turns the
 * stored tokens into an AuthToken through getToken.
 */
package com.milavo.domain.model

import com.google.gson.annotations.SerializedName

data class UserSavedCredentials(
    @SerializedName("username")
    var username: String? = null,
    @SerializedName("password")
    var password: String? = null,
    @SerializedName("refresh_token")
    var refreshToken: String? = null,
    @SerializedName("access_token")
    var accessToken: String? = null,
    @SerializedName("token_type")
    var tokenType:String?=null,
    @SerializedName("is_login")
    var isLogin: Boolean = false,
    @SerializedName("remember_me")
    var isRememberMe: Boolean = false
) {
    fun getToken(): AuthToken {
        val token=AuthToken()
        // A null or empty tokenType falls back to "Bearer", so "" yields "Bearer" while "MAC"
        // passes through unchanged.
        token.tokenType = if(tokenType.isNullOrEmpty())"Bearer" else tokenType
        token.accessToken = accessToken
        token.refreshToken = refreshToken
        return  token
    }
}
