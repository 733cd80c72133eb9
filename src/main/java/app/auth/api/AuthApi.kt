package app.auth.api

import com.milavo.data.remote.BaseResponseModel
import com.milavo.data.remote.model.refreshtoken.RefreshTokenRequest
import com.milavo.data.remote.model.refreshtoken.RefreshTokenResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Token refresh of the Hilt stack (used by AuthRepositoryImpl through TokenAuthenticator).
 */
interface AuthApi {
    /** authorization carries the device description sent as X-User-Agent, as the legacy refresh does. */
    @POST("/api/mobile/v1/auth/refresh")
    suspend fun refreshToken(
        @Header("X-User-Agent") authorization: String,
        @Body refreshTokenRequest: RefreshTokenRequest
    ): Response<BaseResponseModel<RefreshTokenResponse>>
}
