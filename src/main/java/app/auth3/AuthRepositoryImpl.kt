/*
 * Refreshes an auth token through the injected AuthApi and turns the result into domain data. The
 * request runs inside the inherited safeApiCall, which yields a Flow of Resource states. Each
 * emitted state is then re-wrapped so that callers receive RefreshTokenModel instead of the raw
 * response.
 */
package app.auth3

import app.auth.api.AuthApi
import app.mapper2.toRefreshTokenModel
import com.milavo.data.remote.base.BaseRepository
import com.milavo.data.remote.model.refreshtoken.RefreshTokenRequest
import com.milavo.data.remote.model.refreshtoken.RefreshTokenResponse
import com.milavo.domain.model.refreshtoken.RefreshTokenModel
import com.milavo.domain.repository.AuthRepository
import com.milavo.domain.util.Resource
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class AuthRepositoryImpl @Inject constructor(
    private val authService: AuthApi,
) : BaseRepository(), AuthRepository {

    override suspend fun refreshToken(
        authorization: String,
        appId: String,
        deviceId: String
    ): Flow<Resource<RefreshTokenModel>> {

        // The body carries appId as the refresh token and deviceId as the username; authorization
        // is passed separately.
        val refreshTokenRequest = RefreshTokenRequest(
            refreshToken = appId, username = deviceId
        )
        // Only Success carries response data, so only it is converted with toRefreshTokenModel.
        // Error keeps its uiError, and Loading is rebuilt empty, because each state must be
        // retyped from RefreshTokenResponse to RefreshTokenModel.
        return safeApiCall {
            authService.refreshToken(
                authorization = authorization,
                refreshTokenRequest = refreshTokenRequest,
            )
        }.map { resource: Resource<RefreshTokenResponse> ->
            when (resource) {
                is Resource.Success -> Resource.Success(resource.data.toRefreshTokenModel())
                is Resource.Error -> Resource.Error(resource.uiError)
                is Resource.Loading -> Resource.Loading()
            }
        }
    }

}
