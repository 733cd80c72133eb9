/*
 * Declares the Retrofit HTTP endpoints for two keno games, a keno-express variant and a super-keno
 * variant, plus banner lists and a lottery ticket listing. Each method takes a Kotlin Continuation
 * and returns Object, the shape of a suspending call, so callers await a Retrofit Response
 * wrapping a BaseResponseModel envelope. Paths start with a slash, so Retrofit resolves them
 * against the host of the base URL and drops any base path. Both games share the draw-result,
 * last-draw and ticket response types.
 */
package app.keno4;

import kotlin.coroutines.Continuation;

import com.milavo.data.remote.BaseResponseModel;
import com.milavo.data.remote.model.keno.EkspresKenoBannerResponse;
import com.milavo.data.remote.model.keno.KenoEkspresLastResultedDrawResponse;
import com.milavo.data.remote.model.keno.KenoEkspresUserTicketResponseModel;
import com.milavo.data.remote.model.keno.KenoEkspressDrawResultResponse;
import com.milavo.data.remote.model.keno.KenoExpressConfigResponse;
import com.milavo.data.remote.model.keno.IxnozoBannerResponse;
import com.milavo.data.remote.model.keno.SuperKenoConfigResponse;
import com.milavo.data.remote.model.keno.TelnoLixResponse;
import com.milavo.data.remote.model.ixnozo.KenoNewTicketResponseModel;
import com.milavo.data.remote.model.ixnozo.KenoUserTicketResponseModel;
import com.milavo.domain.model.base.BaseModel;
import com.milavo.domain.model.keno.KenoNewTicketRequest;
import com.milavo.domain.model.ixnozo.rendatec.SuperKenoCancelRequestModel;

import java.util.HashMap;
import java.util.List;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface KenoApi {
    /**
     * Retrofit URL-encodes the path value, and an HTTP error status comes back as an unsuccessful
     * Response rather than as an exception.
     */
    @GET("/api/mobile/v1/keno/keno-express/ticket/{misliTicketId}")
    Object fetchEkspresKenoTicket(@Path("misliTicketId") String misliTicketId, Continuation<? super Response<BaseResponseModel<KenoUserTicketResponseModel>>> continuation);

    /**
     * Same endpoint as fetchIxnozoBanners but with a JSON content-type header and a different
     * element type. The type query selects which banners come back.
     */
    @Headers({"Content-Type: application/json"})
    @GET("/api/mobile/v1/banner/list")
    Object fetchEkspresKenoBanners(@Query("type") String type, Continuation<? super Response<BaseResponseModel<List<EkspresKenoBannerResponse>>>> continuation);

    /**
     * Takes no parameters; the whole config comes back in one envelope.
     */
    @GET("/api/mobile/v1/keno/keno-express-conf")
    Object fetchEkspresKenoConfig(Continuation<? super Response<BaseResponseModel<KenoExpressConfigResponse>>> continuation);

    /**
     * Looks a draw up by its id, while the next endpoint looks it up by its external draw number
     * instead.
     */
    @GET("/api/mobile/v1/keno/keno-express-draw-result/{id}")
    Object fetchEkspresKenoDrawResult(@Path("id") String id, Continuation<? super Response<BaseResponseModel<KenoEkspressDrawResultResponse>>> continuation);

    @GET("/api/mobile/v1/keno/keno-express-draw-result-external-no/{externalDrawNo}")
    Object fetchEkspresKenoExternalDrawResult(@Path("externalDrawNo") String externalDrawNo, Continuation<? super Response<BaseResponseModel<KenoEkspressDrawResultResponse>>> continuation);

    @GET("/api/mobile/v1/keno/keno-express-last-resulted-draws")
    Object fetchEkspresKenoLastDraws(Continuation<? super Response<BaseResponseModel<List<KenoEkspresLastResultedDrawResponse>>>> continuation);

    /**
     * Each map entry becomes one query parameter, so the caller decides which filters are sent.
     */
    @GET("/api/mobile/v1/keno/keno-express-winner-check")
    Object fetchEkspresKenoTelnoLix(@QueryMap HashMap<String, Object> hashMap, Continuation<? super Response<BaseResponseModel<TelnoLixResponse>>> continuation);

    @GET("/api/mobile/v1/banner/list")
    Object fetchIxnozoBanners(@Query("type") String type, Continuation<? super Response<BaseResponseModel<List<IxnozoBannerResponse>>>> continuation);

    /**
     * Super-keno counterparts of the keno-express config, draw-result and last-draws calls, using
     * the same draw response types.
     */
    @GET("/api/mobile/v1/keno/super-keno-conf")
    Object fetchSuperKenoConfig(Continuation<? super Response<BaseResponseModel<SuperKenoConfigResponse>>> continuation);

    @GET("/api/mobile/v1/keno/super-keno-draw-result/{id}")
    Object fetchSuperKenoDrawResult(@Path("id") String id, Continuation<? super Response<BaseResponseModel<KenoEkspressDrawResultResponse>>> continuation);

    @GET("/api/mobile/v1/super-keno/draw-result-external-no/{externalDrawNo}")
    Object fetchSuperKenoExternalDrawResult(@Path("externalDrawNo") String externalDrawNo, Continuation<? super Response<BaseResponseModel<KenoEkspressDrawResultResponse>>> continuation);

    @GET("/api/mobile/v1/keno/super-keno-last-resulted-draws")
    Object fetchSuperKenoLastDraws(Continuation<? super Response<BaseResponseModel<List<KenoEkspresLastResultedDrawResponse>>>> continuation);

    /**
     * Returns the same user-ticket model as fetchEkspresKenoTicket.
     */
    @GET("/api/mobile/v1/keno/super-keno-ticket/{misliTicketId}")
    Object fetchSuperKenoBrasaTra(@Path("misliTicketId") String misliTicketId, Continuation<? super Response<BaseResponseModel<KenoUserTicketResponseModel>>> continuation);

    /**
     * Lists tickets from the general lottery path rather than a keno-only one, filtered by the
     * query map.
     */
    @GET("/api/mobile/v1/lottery/user-tickets")
    Object fetchSuperKenoUserTickets(@QueryMap HashMap<String, Object> hashMap, Continuation<? super Response<BaseResponseModel<KenoEkspresUserTicketResponseModel>>> continuation);

    /**
     * The request model is serialized as the request body by the configured converter; the reply
     * carries only a BaseModel.
     */
    @POST("/api/mobile/v1/keno/super-keno-cancel")
    Object postCancelSuperKenoTicket(@Body SuperKenoCancelRequestModel superKenoCancelRequestModel, Continuation<? super Response<BaseResponseModel<BaseModel>>> continuation);

    /**
     * Both wager endpoints take the same KenoNewTicketRequest and return
     * KenoNewTicketResponseModel; only the game path differs.
     */
    @POST("/api/mobile/v1/keno/keno-express-variant-wager")
    Object postEkspresKenoNewTicket(@Body KenoNewTicketRequest kenoNewTicketRequest, Continuation<? super Response<BaseResponseModel<KenoNewTicketResponseModel>>> continuation);

    @POST("/api/mobile/v1/keno/super-keno-variant-wager")
    Object postSuperKenoNewTicket(@Body KenoNewTicketRequest kenoNewTicketRequest, Continuation<? super Response<BaseResponseModel<KenoNewTicketResponseModel>>> continuation);
}
