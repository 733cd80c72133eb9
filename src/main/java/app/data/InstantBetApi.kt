/*
 * This is a single GET. sportType and timeBucket are nullable, and Retrofit leaves a null @Query
 * parameter out of the URL.
 */
package app.data

import com.milavo.android.models.EventPlayTopResponse
import com.milavo.data.remote.BaseResponseModel
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Retrofit call of ServiceResultRepository.
 */
interface InstantBetApi {
    @GET("/api/mobile/v1/velderio/play-ratio/top")
    suspend fun fetchResult(
        @Query("sportId") sportId: Int,
        @Query("sportType") sportType: String?,
        @Query("timeBucket") timeBucket: Long?
    ): BaseResponseModel<EventPlayTopResponse>
}
