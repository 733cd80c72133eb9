/*
 * Mutable token holder; access token, refresh token and type all default to null.
 */
package com.milavo.domain.model.refreshtoken

data class RefreshTokenModel(var accessToken: String? = null, var refreshToken: String? = null, var tokenType: String? = null)
