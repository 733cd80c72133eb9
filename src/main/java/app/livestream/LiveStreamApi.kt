/*
 * Fetches live-stream data by passing a class token, a path, an optional parameter, headers and a
 * callback to BaseApi.get. Each response is routed into one of four nested callback classes. The
 * event-list and BetRadar requests deliver their results into a caller-owned MutableLiveData. The
 * two IMG requests deliver theirs through a ResultCallback. Each callback casts the untyped
 * response to its expected class and wraps it with Resource.success, or wraps the
 * ServiceErrorModel on failure. The callbacks hold only their own delivery target.
 */
package app.livestream

import app.network.callbacks.ApiCallback
import app.common.ResultCallback
import androidx.lifecycle.MutableLiveData
import com.milavo.android.MyApplication
import com.milavo.android.network.base.BaseApi
import com.milavo.domain.util.Resource
import com.milavo.domain.model.ServiceErrorModel
import com.milavo.android.network.requests.IMGStreamUrlRequest
import com.milavo.android.network.responses.BetRadarLiveStreamResponse
import com.milavo.android.network.responses.IMGStreamAuthResponse
import com.milavo.android.network.responses.IMGStreamUrlResponse
import com.milavo.android.network.responses.LiveStreamListResponse
import app.network.api.ApiClient
import app.network.urls.LiveStreamUrls

class LiveStreamApi(networkManager: ApiClient) : BaseApi(networkManager), LiveStreamRepository {

    /**
     * Unlike the BetRadar and IMG auth requests, this one sends an empty map instead of
     * MyApplication.getDefaultHeaders().
     */
    override fun getLiveStreamList(result: MutableLiveData<Resource<LiveStreamListResponse>>) {
        get(
            LiveStreamListResponse::class.java,
            "/api/mobile/v1/live-stream/event-list",
            null,
            HashMap(),
            StreamListCallback(result)
        )
    }

    /**
     * The path comes from LiveStreamUrls.liveStreamUrl(betRadarId), so each BetRadar id maps to
     * its own endpoint.
     */
    override fun getBetRadarStream(betRadarId: String, result: MutableLiveData<Resource<BetRadarLiveStreamResponse>>) {
        get(
            BetRadarLiveStreamResponse::class.java,
            LiveStreamUrls.liveStreamUrl(betRadarId),
            null,
            MyApplication.getDefaultHeaders(),
            BetRadarStreamCallback(result)
        )
    }

    /**
     * This auth call takes no input and sends the default headers, while the URL call below sends
     * an empty header map.
     */
    override fun getImgStreamAuth(completion: ResultCallback<Resource<IMGStreamAuthResponse>>) {
        get(
            IMGStreamAuthResponse::class.java,
            "/api/mobile/v1/live-stream/img",
            null,
            MyApplication.getDefaultHeaders(),
            StreamAuthCallback(completion)
        )
    }

    /**
     * This is the only request here that sends a parameter (request.parameter); the other three
     * pass null. The path is built from request.imgId.
     */
    override fun getImgStreamUrl(request: IMGStreamUrlRequest, completion: ResultCallback<Resource<IMGStreamUrlResponse>>) {
        get(
            IMGStreamUrlResponse::class.java,
            LiveStreamUrls.dgeStreamUrl(request.imgId),
            request.parameter,
            HashMap(),
            StreamUrlCallback(completion)
        )
    }

    /**
     * Callback class for stream list requests
     */
    class StreamListCallback(private val liveData: MutableLiveData<Resource<LiveStreamListResponse>>) : ApiCallback<Any> {
        override fun onSuccess(response: Any) {
            // The cast relies on get delivering an instance of the class token passed with the
            // request, here LiveStreamListResponse; any other type would throw ClassCastException.
            handleStreamListSuccess(response as LiveStreamListResponse)
        }

        /**
         * Failures are not thrown: the ServiceErrorModel is wrapped with Resource.errorModel and
         * delivered through the same MutableLiveData as successes.
         */
        override fun onFailure(baseErrorResponse: ServiceErrorModel) {
            // LiveData.setValue must be called on the main thread, so this callback has to be
            // invoked there; postValue would be the call for background threads.
            liveData.setValue(Resource.errorModel(baseErrorResponse))
        }

        private fun handleStreamListSuccess(response: LiveStreamListResponse) {
            liveData.setValue(Resource.success(response))
        }
    }

    /**
     * Callback class for BetRadar stream requests
     */
    class BetRadarStreamCallback(private val liveData: MutableLiveData<Resource<BetRadarLiveStreamResponse>>) : ApiCallback<Any> {
        override fun onSuccess(response: Any) {
            // The cast works the same way as in StreamListCallback, depending on the
            // BetRadarLiveStreamResponse class token passed to get.
            handleBetRadarSuccess(response as BetRadarLiveStreamResponse)
        }

        override fun onFailure(baseErrorResponse: ServiceErrorModel) {
            liveData.setValue(Resource.errorModel(baseErrorResponse))
        }

        private fun handleBetRadarSuccess(response: BetRadarLiveStreamResponse) {
            liveData.setValue(Resource.success(response))
        }
    }

    /**
     * Callback class for IMG stream auth requests
     */
    class StreamAuthCallback(private val completion: ResultCallback<Resource<IMGStreamAuthResponse>>) : ApiCallback<Any> {
        /**
         * The IMG callbacks hand the result straight to the completion instead of through an MutableLiveData.
         */
        override fun onSuccess(response: Any) {
            handleAuthSuccess(response as IMGStreamAuthResponse)
        }

        override fun onFailure(baseErrorResponse: ServiceErrorModel) {
            // Errors and successes share the single completion, so the caller distinguishes them
            // by the Resource, not by separate handlers.
            completion.invoke(Resource.errorModel(baseErrorResponse))
        }

        private fun handleAuthSuccess(response: IMGStreamAuthResponse) {
            completion.invoke(Resource.success(response))
        }
    }

    /**
     * Callback class for IMG stream URL requests
     */
    class StreamUrlCallback(private val completion: ResultCallback<Resource<IMGStreamUrlResponse>>) : ApiCallback<Any> {
        override fun onSuccess(response: Any) {
            // The response is cast to IMGStreamUrlResponse to match the class token given in
            // getImgStreamUrl.
            handleStreamUrlSuccess(response as IMGStreamUrlResponse)
        }

        override fun onFailure(baseErrorResponse: ServiceErrorModel) {
            completion.invoke(Resource.errorModel(baseErrorResponse))
        }

        private fun handleStreamUrlSuccess(response: IMGStreamUrlResponse) {
            // No thread requirement applies here, unlike setValue; completion runs on whichever
            // thread invokes onSuccess.
            completion.invoke(Resource.success(response))
        }
    }
}
