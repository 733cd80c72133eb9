/*
 * Three GET calls whose path segments come from the arguments. Each returns the whole Retrofit
 * Response, so the HTTP status and error body stay with the caller.
 */
package app.network3

import com.milavo.android.network.responses.WrapResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * Retrofit calls of ItemServiceClient.
 */
interface ItemService {
    @GET("/api/mobile/v1/wallet/item/name/{name}")
    suspend fun fetchByName(@Path("name") name: String): Response<WrapResponse<Any>>

    @GET("/api/mobile/v1/wallet/item/{id}")
    suspend fun fetchById(@Path("id") id: String): Response<WrapResponse<Any>>

    @GET("/api/mobile/v1/wallet/item/list")
    suspend fun fetchAll(): Response<WrapResponse<Any>>
}
