/*
 * Pairs a refresh token with a username; neither can be null.
 */
package com.milavo.data.remote.model.refreshtoken

data class RefreshTokenRequest(
    val refreshToken: String,
    val username: String
)
