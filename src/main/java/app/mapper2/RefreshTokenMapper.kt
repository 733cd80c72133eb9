/*
 * Copies the access token, refresh token and token type from the network response into the domain
 * refresh-token model, field for field.
 */
package app.mapper2

import com.milavo.data.remote.model.refreshtoken.RefreshTokenResponse
import com.milavo.domain.model.refreshtoken.RefreshTokenModel

fun RefreshTokenResponse.toRefreshTokenModel(): RefreshTokenModel {
    return RefreshTokenModel(
        accessToken = accessToken,
        refreshToken = refreshToken,
        tokenType = tokenType
    )
}
