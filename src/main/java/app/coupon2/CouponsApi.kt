package app.coupon2

import com.milavo.android.network.requests.ShortenerSharedLinkRequest
import com.milavo.android.network.responses.PlayCouponByCodeResponse
import com.milavo.android.network.responses.ShortenerSharedUrlResponse
import com.milavo.data.remote.BaseResponseModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Retrofit calls of CouponsRepositoryImpl: the share-link shortener (both ways) and play-by-code.
 */
interface CouponsApi {
    @POST("/api/mobile/v1/shortener")
    suspend fun shortenLink(
        @Body request: ShortenerSharedLinkRequest?,
        @HeaderMap headers: Map<String, String>
    ): BaseResponseModel<ShortenerSharedUrlResponse>

    /** The link that a shortener id stands for, in the response's id. */
    @GET("/api/mobile/v1/shortener/{id}")
    suspend fun getRedirectUrl(
        @Path("id") id: String,
        @HeaderMap headers: Map<String, String>
    ): BaseResponseModel<ShortenerSharedUrlResponse>

    @GET("/api/mobile/v1/play-by-code/{code}")
    suspend fun playCouponByCode(
        @Path("code") code: String?,
        @HeaderMap headers: Map<String, String>
    ): BaseResponseModel<PlayCouponByCodeResponse>
}
