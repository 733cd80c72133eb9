package app.social

import com.milavo.android.network.responses.SimpleResponse
import com.milavo.data.remote.BaseResponseModel
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.Path

/**
 * Social calls of the Hilt stack (used by SocialRepositoryImpl).
 */
interface SocialService {
    /** Stops the notifications about one followed member. */
    @DELETE("/api/mobile/v1/social/notify/{id}")
    suspend fun deleteNotifyScoialuser(@Path("id") userId: String): Response<BaseResponseModel<SimpleResponse>>
}
