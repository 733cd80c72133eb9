/*
 * Forwards each live-score request to NetworkService with a callback that wraps the caller's
 * MutableLiveData, so results arrive by observation rather than as return values. Each callback
 * casts the untyped response to the type its LiveData holds and posts Resource.success, or posts
 * Resource.errorModel on failure. The repository keeps no state; every call creates a fresh
 * callback bound to the LiveData passed in. LiveData.setValue throws when called off the main
 * thread, so these callbacks depend on being invoked there.
 */
package app.livescore

import androidx.lifecycle.MutableLiveData
import app.network.api.NetworkService
import app.network.callbacks.ApiCallback
import com.milavo.android.models.Performance
import com.milavo.android.models.statistic.StatisticMatch
import com.milavo.domain.util.Resource
import com.milavo.domain.model.ServiceErrorModel
import com.milavo.android.network.requests.LiveScoreOldMatchesRequest
import com.milavo.android.network.responses.HeadToHeadResponse
import com.milavo.android.network.responses.LineUpResponse
import com.milavo.android.network.responses.LiveScoreMatchesResponse
import com.milavo.android.network.responses.LiveScoreSportInfo
import com.milavo.android.network.responses.MatchCommentariesResponse
import com.milavo.android.network.responses.MissingPlayerResponse
import com.milavo.android.network.responses.PerformanceResponse
import com.milavo.android.network.responses.StandingResponse

class LiveScoreRepositoryImpl(val networkService: NetworkService) : LiveScoreService {
    /**
     * Despite its name, this requests the match's Performance through getPerformance.
     */
    override fun fetchScore(matchId: Int, result: MutableLiveData<Resource<Performance>>) {
        networkService.getPerformance(
            matchId,
            PerformanceCallback(result)
        )
    }

    /**
     * Calls getStatisticMatch for the given match and sport type and delivers a StatisticMatch.
     */
    override fun fetchOdds(
        matchId: Int,
        sportType: String,
        result: MutableLiveData<Resource<StatisticMatch>>
    ) {
        networkService.getStatisticMatch(
            matchId, sportType,
            StatisticsCallback(result)
        )
    }

    /**
     * Uses getMatchCommentariesAlt. Only the response's data list is delivered, not the whole response.
     */
    override fun fetchStats(matchId: Int, result: MutableLiveData<Resource<ArrayList<*>?>>) {
        networkService.getMatchCommentariesAlt(matchId, CommentariesCallback(result))
    }

    /**
     * Fetches the match line-up through getLineUp.
     */
    override fun fetchEvents(matchId: Int, result: MutableLiveData<Resource<LineUpResponse>>) {
        networkService.getLineUp(matchId, LineUpCallback(result))
    }

    /**
     * Takes no match id and loads the sport-level LiveScoreSportInfo.
     */
    override fun fetchLive(result: MutableLiveData<Resource<LiveScoreSportInfo>>) {
        networkService.getLiveScoreSportInfo(SportInfoCallback(result))
    }

    /**
     * Loads the current matches for one sport type through getLiveScoreMatches.
     */
    override fun fetchLeague(sportType: String, result: MutableLiveData<Resource<LiveScoreMatchesResponse>>) {
        networkService.getLiveScoreMatches(sportType, LiveScoreMatchesCallback(result))
    }

    /**
     * Yields the same LiveScoreMatchesResponse type as fetchLeague but uses its own callback
     * class. The request object is handed to getLiveScoreOldMatches as given.
     */
    override fun fetchOldMatches(request: LiveScoreOldMatchesRequest, sportType: String, result: MutableLiveData<Resource<LiveScoreMatchesResponse>>) {
        networkService.getLiveScoreOldMatches(request, sportType, OldMatchesCallback(result))
    }

    /**
     * Delivers only the data list, as fetchStats does, but calls getMatchCommentaries rather than
     * the Alt endpoint.
     */
    override fun fetchDetails(matchId: Int, result: MutableLiveData<Resource<ArrayList<*>?>>) {
        networkService.getMatchCommentaries(matchId, MatchCommentariesCallback(result))
    }

    /**
     * Despite its name, this loads missing players through getMissingPlayers, not the line-up.
     */
    override fun fetchLineup(matchId: Int, result: MutableLiveData<Resource<MissingPlayerResponse>>) {
        networkService.getMissingPlayers(matchId, MissingPlayerCallback(result))
    }

    /**
     * Standings, performances and head-to-head all share the generic SectionCallback, whose T is
     * inferred from the LiveData passed in.
     */
    override fun fetchStandings(matchId: Int, result: MutableLiveData<Resource<StandingResponse>>) {
        networkService.getStandings(matchId, SectionCallback(result))
    }

    override fun fetchPerformances(matchId: Int, result: MutableLiveData<Resource<PerformanceResponse>>) {
        networkService.getPerformances(matchId, SectionCallback(result))
    }

    override fun fetchHeadToHead(matchId: Int, result: MutableLiveData<Resource<HeadToHeadResponse>>) {
        networkService.getHeadToHead(matchId, SectionCallback(result))
    }

    /**
     * Callback for fetchLive. As in the other typed callbacks, a null response is still posted as
     * a success with null data.
     */
    class SportInfoCallback(
        val result: MutableLiveData<Resource<LiveScoreSportInfo>>
    ) : ApiCallback<Any> {
        override fun onSuccess(responseObject: Any?) {
            // A null response passes the nullable cast, but a response of any other type throws
            // ClassCastException inside the callback.
            handleResponse(responseObject as LiveScoreSportInfo?)
        }

        override fun onFailure(serviceErrorModel: ServiceErrorModel?) {
            result.setValue(Resource.errorModel(serviceErrorModel))
        }

        fun handleResponse(matchesResponse: LiveScoreSportInfo?) {
            result.setValue(Resource.success(matchesResponse))
        }
    }

    /**
     * Callback for fetchLeague, with the same body as OldMatchesCallback.
     */
    class LiveScoreMatchesCallback(
        val result: MutableLiveData<Resource<LiveScoreMatchesResponse>>
    ) : ApiCallback<Any> {
        override fun onSuccess(responseObject: Any?) {
            handleResponse(responseObject as LiveScoreMatchesResponse?)
        }

        override fun onFailure(serviceErrorModel: ServiceErrorModel?) {
            result.setValue(Resource.errorModel(serviceErrorModel))
        }

        fun handleResponse(matchesResponse: LiveScoreMatchesResponse?) {
            result.setValue(Resource.success(matchesResponse))
        }
    }


    /**
     * Callback for fetchStats. It unwraps MatchCommentariesResponse and posts only its data list,
     * so observers never see the rest of the response.
     */
    class CommentariesCallback(
        val result: MutableLiveData<Resource<ArrayList<*>?>>
    ) : ApiCallback<Any> {
        override fun onSuccess(responseObject: Any?) {
            handleResponse(responseObject as MatchCommentariesResponse?)
        }

        override fun onFailure(serviceErrorModel: ServiceErrorModel?) {
            result.setValue(Resource.errorModel(serviceErrorModel))
        }

        fun handleResponse(matchCommentariesResponse: MatchCommentariesResponse?) {
            // A null response and a response whose data is null both post success with null, so
            // observers cannot tell the two apart.
            result.setValue(Resource.success(matchCommentariesResponse?.data))
        }
    }

    /**
     * Callback for fetchEvents, which posts the LineUpResponse unchanged.
     */
    class LineUpCallback(
        val result: MutableLiveData<Resource<LineUpResponse>>
    ) : ApiCallback<Any> {
        override fun onSuccess(responseObject: Any?) {
            handleResponse(responseObject as LineUpResponse?)
        }

        override fun onFailure(serviceErrorModel: ServiceErrorModel?) {
            result.setValue(Resource.errorModel(serviceErrorModel))
        }

        fun handleResponse(matchesResponse: LineUpResponse?) {
            result.setValue(Resource.success(matchesResponse))
        }
    }

    /**
     * Callback for fetchScore, which carries a Performance.
     */
    class PerformanceCallback(
        val result: MutableLiveData<Resource<Performance>>
    ) : ApiCallback<Any> {
        override fun onSuccess(responseObject: Any?) {
            handleResponse(responseObject as Performance?)
        }

        override fun onFailure(serviceErrorModel: ServiceErrorModel?) {
            result.setValue(Resource.errorModel(serviceErrorModel))
        }

        fun handleResponse(matchesResponse: Performance?) {
            result.setValue(Resource.success(matchesResponse))
        }
    }

    /**
     * Callback for fetchLineup, which carries MissingPlayerResponse.
     */
    class MissingPlayerCallback(
        val result: MutableLiveData<Resource<MissingPlayerResponse>>
    ) : ApiCallback<Any> {
        override fun onSuccess(responseObject: Any?) {
            handleResponse(responseObject as MissingPlayerResponse?)
        }

        override fun onFailure(serviceErrorModel: ServiceErrorModel?) {
            result.setValue(Resource.errorModel(serviceErrorModel))
        }

        fun handleResponse(matchesResponse: MissingPlayerResponse?) {
            result.setValue(Resource.success(matchesResponse))
        }
    }

    /**
     * Callback for fetchOldMatches.
     */
    class OldMatchesCallback(
        val result: MutableLiveData<Resource<LiveScoreMatchesResponse>>
    ) : ApiCallback<Any> {
        override fun onSuccess(responseObject: Any?) {
            handleResponse(responseObject as LiveScoreMatchesResponse?)
        }

        override fun onFailure(serviceErrorModel: ServiceErrorModel?) {
            result.setValue(Resource.errorModel(serviceErrorModel))
        }

        fun handleResponse(matchesResponse: LiveScoreMatchesResponse?) {
            result.setValue(Resource.success(matchesResponse))
        }
    }

    /**
     * Callback for fetchDetails, with the same body as CommentariesCallback.
     */
    class MatchCommentariesCallback(
        val result: MutableLiveData<Resource<ArrayList<*>?>>
    ) : ApiCallback<Any> {
        override fun onSuccess(responseObject: Any?) {
            handleResponse(responseObject as MatchCommentariesResponse?)
        }

        override fun onFailure(serviceErrorModel: ServiceErrorModel?) {
            result.setValue(Resource.errorModel(serviceErrorModel))
        }

        fun handleResponse(matchCommentariesResponse: MatchCommentariesResponse?) {
            result.setValue(Resource.success(matchCommentariesResponse?.data))
        }
    }

    /**
     * Callback for fetchOdds, which carries a StatisticMatch.
     */
    class StatisticsCallback(
        val result: MutableLiveData<Resource<StatisticMatch>>
    ) : ApiCallback<Any> {
        override fun onSuccess(responseObject: Any?) {
            handleResponse(responseObject as StatisticMatch?)
        }

        override fun onFailure(serviceErrorModel: ServiceErrorModel?) {
            result.setValue(Resource.errorModel(serviceErrorModel))
        }

        fun handleResponse(matchesResponse: StatisticMatch?) {
            result.setValue(Resource.success(matchesResponse))
        }
    }

    /**
     * The statistics sections' callback (standings, performances, head-to-head): the response goes
     * on as the type that its LiveData holds.
     */
    class SectionCallback<T>(
        val result: MutableLiveData<Resource<T>>
    ) : ApiCallback<Any> {
        /**
         * T is erased, so this cast is not checked here. A response of the wrong type only fails
         * with ClassCastException where an observer reads the data as T.
         */
        @Suppress("UNCHECKED_CAST")
        override fun onSuccess(responseObject: Any?) {
            result.setValue(Resource.success(responseObject as T?))
        }

        /**
         * Failures post the error model as given, even when it is null.
         */
        override fun onFailure(serviceErrorModel: ServiceErrorModel?) {
            result.setValue(Resource.errorModel(serviceErrorModel))
        }
    }
}
