/*
 * Retrofit interface for two suspend GET calls: per-event play stats for a betting phase, returned
 * as a map keyed by string, and the result for an event. Ids go out as query parameters, and each
 * call yields a Response wrapping a BaseResponseModel through the Continuation. The URLs are
 * absolute, so Retrofit ignores any base URL for them.
 */
package valdalin.api;

import kotlin.coroutines.Continuation;

import com.milavo.data.remote.BaseResponseModel;
import com.milavo.data.remote.model.valdalin.EventTallaRaResponse;
import com.milavo.data.remote.model.valdalin.EventTallaRaResultResponse;

import java.util.Map;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ValdaLinApi {

    @GET(value = "https://wager-stats-aggregator.example/api/mobile/v1/wager-stats/event-play-stats")
    Object getEventTallaRa(@Query("eventId") int eventId, @Query("bettingPhase") int bettingPhase, Continuation<? super Response<BaseResponseModel<Map<String, EventTallaRaResponse>>>> continuation);

    @GET(value = "https://wager-stats-aggregator.example/api/mobile/v1/wager-stats/event-play-stats/result")
    Object getEventTallaRaResult(@Query("eventId") int eventId, Continuation<? super Response<BaseResponseModel<EventTallaRaResultResponse>>> continuation);
}
