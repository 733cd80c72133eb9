/*
 * The list and BetRadar calls deliver into a MutableLiveData the caller passes in, while the two
 * IMG calls answer through a ResultCallback; each result is wrapped in a Resource.
 */
package app.livestream

import androidx.lifecycle.MutableLiveData
import app.common.ResultCallback
import com.milavo.android.network.requests.IMGStreamUrlRequest
import com.milavo.android.network.responses.BetRadarLiveStreamResponse
import com.milavo.android.network.responses.IMGStreamAuthResponse
import com.milavo.android.network.responses.IMGStreamUrlResponse
import com.milavo.android.network.responses.LiveStreamListResponse
import com.milavo.domain.util.Resource

/**
 * Live-stream list and stream address calls (implemented by LiveStreamApi).
 */
interface LiveStreamRepository {
    fun getLiveStreamList(result: MutableLiveData<Resource<LiveStreamListResponse>>)

    /**
     * betRadarId selects the stream whose address is fetched.
     */
    fun getBetRadarStream(betRadarId: String, result: MutableLiveData<Resource<BetRadarLiveStreamResponse>>)

    fun getImgStreamAuth(completion: ResultCallback<Resource<IMGStreamAuthResponse>>)

    /**
     * The request object carries what the stream address is asked for.
     */
    fun getImgStreamUrl(request: IMGStreamUrlRequest, completion: ResultCallback<Resource<IMGStreamUrlResponse>>)
}
