/*
 * Every call returns a retrofit2.Response wrapper. As a result, a non-2xx status does not throw,
 * and the caller must check the HTTP status before reading the body.
 */
package app.data.api

import com.milavo.android.network.responses.SimpleResponse
import com.milavo.data.remote.BaseResponseModel
import com.milavo.data.remote.model.livechat.ChatsResponse
import com.milavo.domain.model.livechat.ChatReportRequestModel
import com.milavo.domain.model.livechat.ChatRequestModel
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The match chat: send, report and page through messages (used by ChatRepositoryImpl).
 */
interface LiveChatService {
    @POST("/api/mobile/v1/social/chat/message")
    suspend fun sendChatMessage(@Body model: ChatRequestModel): Response<BaseResponseModel<ChatsResponse>>

    @POST("/api/mobile/v1/social/chat/report")
    suspend fun reportChat(@Body model: ChatReportRequestModel): Response<BaseResponseModel<SimpleResponse>>

    /**
     * Fetches one page of history. The page number is sent as the "page" query parameter.
     */
    @GET("/api/mobile/v1/social/chat/history")
    suspend fun fetchChatHistory(@Query("page") page: Int): Response<BaseResponseModel<List<ChatsResponse>>>
}
