/*
 * Declares one Retrofit GET of the Android app configuration, sent with headers from the caller,
 * and returns the raw response wrapping a ConfigResponse.
 */
package app.appconfig

import com.milavo.android.network.responses.ConfigResponse
import com.milavo.data.remote.BaseResponseModel
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.HeaderMap

/**
 * The app configuration read by AppConfigRepositoryImpl.
 */
interface AppConfigService {
    @GET("/api/mobile/v1/config/ANDROID")
    suspend fun fetchPromotions(@HeaderMap headers: Map<String, String>): Response<BaseResponseModel<ConfigResponse>>
}
