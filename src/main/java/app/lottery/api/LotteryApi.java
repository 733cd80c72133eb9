/*
 * Retrofit service for the mobile lottery backend, covering four-plus-four, mega-five-thirty-six
 * and mega-five games plus shared wager-code endpoints. Each method is a Kotlin suspend function,
 * so it takes a Continuation and returns Object. Returning Response means non-2xx replies come
 * back as values rather than thrown HTTP exceptions, and each body is wrapped in
 * BaseResponseModel.
 */
package app.lottery.api;

import kotlin.coroutines.Continuation;

import com.milavo.data.remote.BaseResponseModel;
import com.milavo.data.remote.model.ixnozo.KenoEkspresLastResultedDrawResponseModel;
import com.milavo.data.remote.model.ixnozo.KenoEkspressDrawResultResponseModel;
import com.milavo.data.remote.model.ixnozo.KenoNewTicketResponseModel;
import com.milavo.data.remote.model.ixnozo.KenoUserTicketResponseModel;
import com.milavo.data.remote.model.ixnozo.UserWagerCodeResponse;
import com.milavo.data.remote.model.ixnozo.WagerCodeCountResponseModel;
import com.milavo.data.remote.model.ixnozo.fourplus.RendaTecConfigResponse;
import com.milavo.data.remote.model.ixnozo.fourplus.RendaTecDrawResultResponse;
import com.milavo.data.remote.model.ixnozo.mega536.Mega536ConfigResponse;
import com.milavo.domain.model.base.BaseModel;
import com.milavo.domain.model.ixnozo.rendatec.RendaTecWagerRequestModel;
import com.milavo.domain.model.ixnozo.rendatec.SuperKenoCancelRequestModel;
import com.milavo.domain.model.ixnozo.mega536.Mega536NewTicketRequest;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface LotteryApi {
    /**
     * Paths start with a slash, so Retrofit resolves them from the host root, dropping any path in
     * the base URL; the code travels as the URL-encoded wagerCode query value.
     */
    @GET("/api/mobile/v1/lottery/check-wager-code")
    Object checkWagerCode(@Query("wagerCode") String wagerCode, Continuation<? super Response<BaseResponseModel<KenoUserTicketResponseModel>>> continuation);

    /**
     * Takes no parameters; each game family has its own config response model.
     */
    @GET("/api/mobile/v1/four-plus-four/conf")
    Object fetchRendaTecConfig(Continuation<? super Response<BaseResponseModel<RendaTecConfigResponse>>> continuation);

    /**
     * The id is substituted into the path and URL-encoded; the next method looks results up by the
     * external draw number instead.
     */
    @GET("/api/mobile/v1/four-plus-four/draw-result/{id}")
    Object fetchRendaTecDrawResult(@Path("id") String id, Continuation<? super Response<BaseResponseModel<RendaTecDrawResultResponse>>> continuation);

    @GET("/api/mobile/v1/four-plus-four/draw-result-external-no/{externalDrawNo}")
    Object fetchRendaTecExternalDrawResult(@Path("externalDrawNo") String externalDrawNo, Continuation<? super Response<BaseResponseModel<RendaTecDrawResultResponse>>> continuation);

    /**
     * Only this method adds a fixed JSON Content-Type header; its list model is shared with the
     * other games' last-draws calls.
     */
    @GET("/api/mobile/v1/four-plus-four/last-resulted-draws")
    @Headers({"Content-Type: application/json"})
    Object fetchLastDrawsResult(Continuation<? super Response<BaseResponseModel<List<KenoEkspresLastResultedDrawResponseModel>>>> continuation);

    @GET("/api/mobile/v1/mega-five-thirty-six/conf")
    Object fetchMega536Config(Continuation<? super Response<BaseResponseModel<Mega536ConfigResponse>>> continuation);

    /**
     * Mega-five-thirty-six and mega-five draw results share one response model, while
     * four-plus-four has its own.
     */
    @GET("/api/mobile/v1/mega-five-thirty-six/draw-result/{id}")
    Object fetchMega536DrawResult(@Path("id") String id, Continuation<? super Response<BaseResponseModel<KenoEkspressDrawResultResponseModel>>> continuation);

    @GET("/api/mobile/v1/mega-five-thirty-six/draw-result-external-no/{externalDrawNo}")
    Object fetchMega536ExternalDrawResult(@Path("externalDrawNo") String externalDrawNo, Continuation<? super Response<BaseResponseModel<KenoEkspressDrawResultResponseModel>>> continuation);

    @GET("/api/mobile/v1/mega-five-thirty-six/last-resulted-draws")
    Object fetchMega536LastDraws(Continuation<? super Response<BaseResponseModel<List<KenoEkspresLastResultedDrawResponseModel>>>> continuation);

    @GET("/api/mobile/v1/mega-five/draw-result/{id}")
    Object fetchMegaFiveDrawResult(@Path("id") String id, Continuation<? super Response<BaseResponseModel<KenoEkspressDrawResultResponseModel>>> continuation);

    @GET("/api/mobile/v1/mega-five/draw-result-external-no/{externalDrawNo}")
    Object fetchMegaFiveExternalDrawResult(@Path("externalDrawNo") String externalDrawNo, Continuation<? super Response<BaseResponseModel<KenoEkspressDrawResultResponseModel>>> continuation);

    @GET("/api/mobile/v1/mega-five/last-resulted-draws")
    Object fetchMegaFiveLastDraws(Continuation<? super Response<BaseResponseModel<List<KenoEkspresLastResultedDrawResponseModel>>>> continuation);

    /**
     * Counts come back as a list of per-entry models; the list call below filters by the gameType
     * query value.
     */
    @GET("/api/mobile/v1/lottery/wager-code/count")
    Object fetchWagerCodeCount(Continuation<? super Response<BaseResponseModel<List<WagerCodeCountResponseModel>>>> continuation);

    @GET("/api/mobile/v1/lottery/wager-code/list")
    Object fetchWagerCodeList(@Query("gameType") String gameType, Continuation<? super Response<BaseResponseModel<List<UserWagerCodeResponse>>>> continuation);

    /**
     * The misliTicketId path segment identifies the ticket; both games and checkWagerCode return
     * the same ticket model.
     */
    @GET("/api/mobile/v1/four-plus-four/ticket/{misliTicketId}")
    Object getRendaTecUserTicket(@Path("misliTicketId") String misliTicketId, Continuation<? super Response<BaseResponseModel<KenoUserTicketResponseModel>>> continuation);

    @GET("/api/mobile/v1/mega-five-thirty-six/ticket/{misliTicketId}")
    Object getMega536UserTicket(@Path("misliTicketId") String misliTicketId, Continuation<? super Response<BaseResponseModel<KenoUserTicketResponseModel>>> continuation);

    /**
     * Both games' cancels send the same SuperKenoCancelRequestModel body and return a bare
     * BaseModel.
     */
    @POST("/api/mobile/v1/four-plus-four/cancel")
    Object postCancelRendaTecTicket(@Body SuperKenoCancelRequestModel superKenoCancelRequestModel, Continuation<? super Response<BaseResponseModel<BaseModel>>> continuation);

    @POST("/api/mobile/v1/mega-five-thirty-six/cancel")
    Object postCancelMega536Ticket(@Body SuperKenoCancelRequestModel superKenoCancelRequestModel, Continuation<? super Response<BaseResponseModel<BaseModel>>> continuation);

    /**
     * New wagers post a game-specific request body and both return the shared new-ticket model.
     */
    @POST("/api/mobile/v1/four-plus-four/wager")
    Object postRendaTecNewTicket(@Body RendaTecWagerRequestModel rendaTecWagerRequestModel, Continuation<? super Response<BaseResponseModel<KenoNewTicketResponseModel>>> continuation);

    @POST("/api/mobile/v1/mega-five-thirty-six/wager")
    Object postMega536NewTicket(@Body Mega536NewTicketRequest mega536NewTicketRequest, Continuation<? super Response<BaseResponseModel<KenoNewTicketResponseModel>>> continuation);

    /**
     * The only PUT: the id goes in the path and the new name as a query parameter, with no body.
     */
    @PUT("/api/mobile/v1/lottery/wager-code/{id}/update")
    Object updateWagerCodeName(@Path("id") String id, @Query("name") String name, Continuation<? super Response<BaseResponseModel<BaseModel>>> continuation);
}
