/*
 * Declares one form-encoded POST that exchanges a client id and secret for an AuthToken. Retrofit
 * leaves a null @Field out of the form.
 */
package app.auth

import com.milavo.data.remote.BaseResponseModel
import com.milavo.domain.model.AuthToken
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Retrofit calls of the legacy login data source (LoginRemoteDataSourceImpl).
 */
interface AuthNetworkService {
    @FormUrlEncoded
    @POST("/api/mobile/v1/auth/token")
    suspend fun requestToken(
        @Field("clientId") clientId: String?,
        @Field("clientSecret") clientSecret: String?
    ): Response<BaseResponseModel<AuthToken>>
}
