/*
 * Declares the raffle endpoints as suspend Retrofit calls, each taking a header map that Retrofit
 * sends as request headers. Five calls return the decoded BaseResponseModel body, while
 * getRaffleResponse returns the raw Retrofit Response.
 */
package raffle.data

import com.milavo.android.network.base.BasePaginationRequest
import com.milavo.android.models.RaffleDraw
import com.milavo.android.network.base.BasePaginationResponse
import com.milavo.android.network.requests.RafflePurchaseRequest
import com.milavo.android.network.responses.RaffleDrawDetailResponse
import com.milavo.android.network.responses.RafflePurchaseResponse
import com.milavo.android.network.responses.RaffleTicketResponse
import com.milavo.android.network.responses.WrapResponse
import com.milavo.data.remote.BaseResponseModel
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

/**
 * Retrofit calls of RaffleRepositoryImpl; every call carries the session headers.
 */
interface RaffleApi {
	@POST("/api/mobile/v1/raffle/purchase")
	suspend fun purchase(
		@HeaderMap headers: Map<String, String>,
		@Body request: RafflePurchaseRequest
	): BaseResponseModel<RafflePurchaseResponse>

	@GET("/api/mobile/v1/raffle/draw/{id}")
	suspend fun getRaffle(
		@HeaderMap headers: Map<String, String>,
		@Path("id") id: Int
	): BaseResponseModel<RaffleDrawDetailResponse>

	/**
	 * Ticket pages are requested by POST with the pagination request in the body. The draw list
	 * below is a GET whose filter map becomes query parameters.
	 */
	@POST("/api/mobile/v1/raffle/ticket/list")
	suspend fun getPage(
		@HeaderMap headers: Map<String, String>,
		@Body request: BasePaginationRequest
	): BaseResponseModel<BasePaginationResponse<RaffleTicketResponse>>

	@GET("/api/mobile/v1/raffle/draw/list")
	suspend fun getFilteredRaffles(
		@HeaderMap headers: Map<String, String>,
		@QueryMap filter: Map<String, @JvmSuppressWildcards Any>
	): BaseResponseModel<BasePaginationResponse<RaffleDraw>>

	@GET("/api/mobile/v1/raffle/winners")
	suspend fun getWinners(
		@HeaderMap headers: Map<String, String>,
		@QueryMap filter: Map<String, @JvmSuppressWildcards Any?>
	): BaseResponseModel<List<RaffleTicketResponse>>

	/**
	 * With a Response return type, an HTTP error status does not throw; the caller has to check
	 * isSuccessful before reading the body.
	 */
	@GET("/api/mobile/v1/raffle/ticket/{id}")
	suspend fun getRaffleResponse(
		@HeaderMap headers: Map<String, String>,
		@Path("id") id: Int
	): Response<WrapResponse<RaffleTicketResponse>>
}
