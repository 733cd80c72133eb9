/*
 * Fetches pages of the member's draw-game tickets and cancels Super Keno tickets over Retrofit,
 * adding the default headers on each call. Every reply goes through result, which the ixnozo data
 * source also uses, so both report success and failure the same way.
 */
package app.shared.core.data.remote.keno

import com.milavo.android.MyApplication
import com.milavo.android.network.requests.SuperKenoCancelRequest
import com.milavo.android.network.responses.KenoEkspresUserTicketResponse
import com.milavo.android.network.responses.SimpleResponse
import com.milavo.data.remote.BaseResponseModel
import com.milavo.domain.util.Resource
import app.extensions.valueOrDefault
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * Retrofit calls of KenoRemoteDataSourceImpl.
 */
interface KenoApi {
    @GET("/api/mobile/v1/keno/ticket/list")
    suspend fun getKenoTickets(
        @QueryMap query: Map<String, String>,
        @HeaderMap headers: Map<String, String>
    ): BaseResponseModel<KenoEkspresUserTicketResponse>

    @POST("/api/mobile/v1/keno/super-keno/ticket/cancel")
    suspend fun cancelSuperKeno(
        @Body request: SuperKenoCancelRequest,
        @HeaderMap headers: Map<String, String>
    ): BaseResponseModel<SimpleResponse>
}

class KenoRemoteDataSourceImpl(private val api: KenoApi) : KenoRemoteDataSource {

    /**
     * The QueryMap here takes strings, so each value is turned to text; a null value becomes the
     * text "null", e.g. page=2, status=null is sent as page=2&status=null.
     */
    override suspend fun getKenoTickets(query: HashMap<String, Any?>): Resource<KenoEkspresUserTicketResponse?> =
        result(api.getKenoTickets(query.mapValues { it.value.toString() }, MyApplication.getDefaultHeaders()))

    /**
     * Same Resource mapping as the ticket list; the reply's data may be null even on success,
     * which the nullable type allows.
     */
    override suspend fun cancelSuperKeno(request: SuperKenoCancelRequest): Resource<SimpleResponse?> =
        result(api.cancelSuperKeno(request, MyApplication.getDefaultHeaders()))
}

/** Success only on the response's success flag, else its first error, as the coupons repository maps them. */
internal fun <T> result(response: BaseResponseModel<T>): Resource<T?> =
    if (response.success.valueOrDefault()) Resource.success(response.data)
    else Resource.errorModel(response.errors?.firstOrNull())
