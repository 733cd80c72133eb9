package app.core.main.data.remote.explore

import app.extensions.valueOrDefault
import com.milavo.android.MyApplication
import com.milavo.android.models.TheMostPlayed
import com.milavo.android.models.WinnersPrediction
import com.milavo.data.remote.BaseResponseModel
import com.milavo.domain.util.Resource
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.QueryMap
import javax.inject.Inject

/**
 * The explore screen's lists: the winners' predictions and the most played picks of a sport key
 * ("ALL", "SOCCER", "BASKETBALL"), passed as the query map's "type".
 */
class ExploreRemoteDataSource @Inject constructor(retrofit: Retrofit) {

    interface ExploreApi {
        @GET("/api/mobile/v1/statistics/explore/winners-predictions")
        suspend fun winnersPredictions(
            @QueryMap query: Map<String, @JvmSuppressWildcards Any>,
            @HeaderMap headers: Map<String, String>
        ): BaseResponseModel<List<WinnersPrediction>>

        @GET("/api/mobile/v1/statistics/explore/most-played")
        suspend fun mostPlayed(
            @QueryMap query: Map<String, @JvmSuppressWildcards Any>,
            @HeaderMap headers: Map<String, String>
        ): BaseResponseModel<List<TheMostPlayed>>
    }

    private val api = retrofit.create(ExploreApi::class.java)

    suspend fun getWinnersPredictions(query: HashMap<String, Any>): Resource<List<WinnersPrediction>> =
        result { api.winnersPredictions(query, MyApplication.getDefaultHeaders()) }

    suspend fun getMostPlayed(query: HashMap<String, Any>): Resource<List<TheMostPlayed>> =
        result { api.mostPlayed(query, MyApplication.getDefaultHeaders()) }

    /** A refused or failed call gives an error resource; the screen then keeps what it shows. */
    private suspend fun <T> result(call: suspend () -> BaseResponseModel<T>): Resource<T> = try {
        val response = call()
        if (response.success.valueOrDefault()) Resource.success(response.data)
        else Resource.errorModel(response.errors?.firstOrNull())
    } catch (e: Exception) {
        Resource.error(e.message, null)
    }
}
