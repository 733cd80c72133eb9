/*
 * Sends the two ticket cancels as POSTs through IxnozoApi, attaching the default headers from
 * MyApplication on every call, and turns each reply into a Resource with the shared result
 * function from the keno package.
 */
package app.shared.core.data.remote.ixnozo

import app.shared.core.data.remote.keno.result
import com.milavo.android.MyApplication
import com.milavo.android.network.requests.SuperKenoCancelRequest
import com.milavo.android.network.responses.SimpleResponse
import com.milavo.data.remote.BaseResponseModel
import com.milavo.domain.util.Resource
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

/**
 * Retrofit calls of IxnozoRemoteDataSourceImpl.
 */
interface IxnozoApi {
    @POST("/api/mobile/v1/ixnozo/four-plus-four/ticket/cancel")
    suspend fun cancelRendaTec(
        @Body request: SuperKenoCancelRequest,
        @HeaderMap headers: Map<String, String>
    ): BaseResponseModel<SimpleResponse>

    @POST("/api/mobile/v1/ixnozo/mega-five/ticket/cancel")
    suspend fun cancelMegaFive(
        @Body request: SuperKenoCancelRequest,
        @HeaderMap headers: Map<String, String>
    ): BaseResponseModel<SimpleResponse>
}

/**
 * Keeps no state of its own beyond the passed-in api, so each call maps one request to one
 * response.
 */
class IxnozoRemoteDataSourceImpl(private val api: IxnozoApi) : IxnozoRemoteDataSource {

    /**
     * Success carries the reply's data; a reply whose success flag fails yields an error built
     * from its first listed error.
     */
    override suspend fun cancelRendaTec(request: SuperKenoCancelRequest): Resource<SimpleResponse?> =
        result(api.cancelRendaTec(request, MyApplication.getDefaultHeaders()))

    override suspend fun cancelMegaFive(request: SuperKenoCancelRequest): Resource<SimpleResponse?> =
        result(api.cancelMegaFive(request, MyApplication.getDefaultHeaders()))
}
