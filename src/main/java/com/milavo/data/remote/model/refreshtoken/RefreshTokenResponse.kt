/*
 * Holds the parsed token fields; each is mutable and null when missing from the payload.
 */
package com.milavo.data.remote.model.refreshtoken

import com.milavo.domain.model.base.BaseModel

data class RefreshTokenResponse(
    var accessToken: String? = null,
    var refreshToken: String? = null,
    var tokenType: String? = null
): BaseModel()
