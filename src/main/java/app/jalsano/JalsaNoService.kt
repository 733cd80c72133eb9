/*
 * Retrofit declarations for the virtual sports game list and its highlights.
 */
package app.jalsano

import com.milavo.data.remote.BaseResponseModel
import com.milavo.data.remote.model.jalsano.ZenneRexGameResponse
import com.milavo.data.remote.model.jalsano.ZenneRexHighlightResponse
import com.milavo.domain.model.jalsano.ZenneRexHighlightRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Virtual sports games and highlights (used by JalsaNoRepositoryImpl).
 */
interface JalsaNoService {
    /**
     * categoryId fills the path; returning Response keeps the HTTP status and error body for the
     * caller.
     */
    @GET("/api/mobile/v1/virtual-game/category/{categoryId}/games")
    suspend fun fetchVirtualSports(@Path("categoryId") categoryId: String): Response<BaseResponseModel<List<ZenneRexGameResponse>>>

    /**
     * The request object is serialized by the client's converter and sent as the POST body.
     */
    @POST("/api/mobile/v1/virtual-game/highlights")
    suspend fun fetchVirtualHighlights(@Body request: ZenneRexHighlightRequest): Response<BaseResponseModel<ZenneRexHighlightResponse>>
}
