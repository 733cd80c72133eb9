/*
 * Declares Retrofit endpoints as Kotlin suspend functions. Each one takes a Continuation as its
 * last parameter and returns Object, which is either the finished Response wrapping a
 * BaseResponseModel or the coroutine suspension marker. Path segments come from @Path values and
 * query strings from @Query values. The nested GamesApiDefaults holds the static helpers that
 * Kotlin uses to fill in default arguments: each picks which parameters to replace from a bitmask
 * and then delegates to the interface method.
 */
package app.remote.api;

import com.milavo.data.remote.BaseResponseModel;
import com.milavo.data.remote.model.einstant.EInstantBannerResponse;
import com.milavo.data.remote.model.einstant.EInstantGameLaunchResponse;
import com.milavo.data.remote.model.einstant.PrepareWebViewResponse;
import com.milavo.data.remote.model.einstant.QuadSevenGameLaunchResponse;
import com.milavo.data.remote.model.einstant.SolriDexBrasaTraResponse;
import com.milavo.data.remote.model.epoz.EPozBannerResponse;
import com.milavo.data.remote.model.epoz.EPozFilterCategoryResponse;
import com.milavo.domain.model.SocketTopWinner;
import com.milavo.domain.model.einstant.EInstantGameLaunchRequest;
import com.milavo.domain.model.einstant.QuadSevenGameLaunchRequest;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface GamesApi {

    @GET("/api/mobile/v1/einstant-vg/latest-wins")
    Object getLatestWins(
            kotlin.coroutines.Continuation<? super Response<BaseResponseModel<List<SocketTopWinner>>>> continuation
    );

    @POST("/api/mobile/v1/quad-seven/game-launch")
    Object launchQuadSevenGame(
            @Body QuadSevenGameLaunchRequest request,
            kotlin.coroutines.Continuation<? super Response<BaseResponseModel<QuadSevenGameLaunchResponse>>> continuation
    );

    @POST("/api/mobile/v1/einstant-vg/game-launch")
    Object launchEInstantGame(
            @Body EInstantGameLaunchRequest request,
            kotlin.coroutines.Continuation<? super Response<BaseResponseModel<EInstantGameLaunchResponse>>> continuation
    );

    /**
     * Uses the same path and query as getEInstantBanners; the two differ only in the model the
     * body is parsed into.
     */
    @GET("/api/mobile/v1/banner/list")
    Object fetchEPozBanners(
            @Query("type") String type,
            kotlin.coroutines.Continuation<? super Response<BaseResponseModel<List<EPozBannerResponse>>>> continuation
    );

    /**
     * The operatorBetId value replaces the {operatorBetId} segment. The groove, nsoft and
     * einstant-vg ticket calls all parse into the same SolriDexBrasaTraResponse.
     */
    @GET("/api/mobile/v1/groove/public/ticket/{operatorBetId}")
    Object getGrooveSharedTicket(
            @Path("operatorBetId") String operatorBetId,
            kotlin.coroutines.Continuation<? super Response<BaseResponseModel<SolriDexBrasaTraResponse>>> continuation
    );

    @GET("/api/mobile/v1/nsoft/public/ticket/{operatorBetId}")
    Object getNsoftSharedTicket(
            @Path("operatorBetId") String operatorBetId,
            kotlin.coroutines.Continuation<? super Response<BaseResponseModel<SolriDexBrasaTraResponse>>> continuation
    );

    @GET("/api/mobile/v1/epoz/member-games")
    Object getEPozMemberGames(
            kotlin.coroutines.Continuation<? super Response<BaseResponseModel<List<EPozBannerResponse>>>> continuation
    );

    @GET("/api/mobile/v1/nsoft/game-launch")
    Object getNsoftGameLunch(
            @Query("productId") String productId,
            @Query("platform") String platform,
            @Query("channelType") String channelType,
            kotlin.coroutines.Continuation<? super Response<BaseResponseModel<PrepareWebViewResponse>>> continuation
    );

    /**
     * Unlike the other two ticket calls, this one adds a provider query parameter after the path
     * segment.
     */
    @GET("/api/mobile/v1/einstant-vg/public/ticket/{operatorBetId}")
    Object getEInstantSharedTicket(
            @Path("operatorBetId") String operatorBetId,
            @Query("provider") String provider,
            kotlin.coroutines.Continuation<? super Response<BaseResponseModel<SolriDexBrasaTraResponse>>> continuation
    );

    @GET("/api/mobile/v1/banner/list")
    Object getEInstantBanners(
            @Query("type") String type,
            kotlin.coroutines.Continuation<? super Response<BaseResponseModel<List<EInstantBannerResponse>>>> continuation
    );

    @GET("/api/mobile/v1/virtual-game/epoz/categories")
    Object getEPozFilterCategories(
            kotlin.coroutines.Continuation<? super Response<BaseResponseModel<List<EPozFilterCategoryResponse>>>> continuation
    );

    /**
     * Each helper takes the real arguments, a bitmask n in which a set bit i means argument i was
     * omitted and gets its default, and a trailing marker that must be null.
     */
    abstract class GamesApiDefaults {

        public static Object fetchEPozBannersDefault(GamesApi gamesApi, String type, kotlin.coroutines.Continuation continuation, int n, Object _obj) {
            // A non-null marker means a super call, which this form cannot dispatch.
            if (_obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: fetchEPozBanners");
            }
            // Bit 0 stands for type, so with n = 1 the request goes out with type EQH_GAMES.
            if ((n & 0b1) != 0) {
                type = "EQH_GAMES";
            }

            return gamesApi.fetchEPozBanners(type, continuation);
        }

        /**
         * Bit 0 stands for productId, which has no default, so only bits 1 and 2 are checked. For
         * example, n = 6 sends platform MOBILE and channelType ANDROID, while n = 2 sets only
         * platform.
         */
        public static Object getNsoftGameLunchDefault(GamesApi gamesApi, String productId, String platform, String channelType, kotlin.coroutines.Continuation continuation, int n, Object _obj) {
            if (_obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getNsoftGameLunch");
            }

            if ((n & 0b10) != 0) {
                platform = "MOBILE";
            }

            if ((n & 0b100) != 0) {
                channelType = "ANDROID";
            }

            // Explicit arguments whose bit is clear pass through unchanged.
            return gamesApi.getNsoftGameLunch(productId, platform, channelType, continuation);
        }
    }
}
