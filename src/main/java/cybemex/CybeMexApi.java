/*
 * Retrofit interface for game-launch and ticket endpoints. Each method takes a Kotlin Continuation
 * and returns Object, the shape a suspend function has when called from Java. Results arrive
 * wrapped in Response, so callers check the HTTP status themselves instead of catching an
 * exception for a non-success code. DefaultImpls lets Java callers apply the "MOBILE" platform
 * default to the two launch methods that take a platform.
 */
package cybemex;

import kotlin.coroutines.Continuation;

import com.milavo.data.remote.BaseResponseModel;
import com.milavo.data.remote.model.cybemex.CybeMexBrasaTraResponse;
import com.milavo.data.remote.model.cybemex.GrooveGameLaunchRequest;
import com.milavo.data.remote.model.einstant.BingoGameLaunchResponse;
import com.milavo.data.remote.model.einstant.PrepareWebViewResponse;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface CybeMexApi {
   /**
    * Sends the request object as the JSON body of a POST.
    */
   @POST("/api/mobile/v1/groove/game-launch")
   Object launchGrooveGame(@Body GrooveGameLaunchRequest request, Continuation<? super Response<BaseResponseModel<PrepareWebViewResponse>>> continuation);

   /**
    * transactionId is inserted into the URL path, so it must be a valid path segment.
    */
   @GET("/api/mobile/v1/betsolutions/public/ticket/{transactionId}")
   Object getBetsolutionTicket(@Path("transactionId") String transactionId, Continuation<? super Response<BaseResponseModel<CybeMexBrasaTraResponse>>> continuation);

   /**
    * gameType and platform become query parameters.
    */
   @GET("/api/mobile/v1/betsolutions/game-launch")
   Object getBetsolutionGameLaunch(@Query("gameType") String gameType, @Query("platform") String platform, Continuation<? super Response<BaseResponseModel<BingoGameLaunchResponse>>> continuation);

   @GET("/api/mobile/v1/bingo/game-launch")
   Object getBingoGameLaunch(@Query("gameType") String gameType, @Query("platform") String platform, Continuation<? super Response<BaseResponseModel<BingoGameLaunchResponse>>> continuation);

   @GET("/api/mobile/v1/nsoft/public/ticket")
   Object getNsoftTicket(@Query("operatorBetId") String operatorBetId, Continuation<? super Response<BaseResponseModel<CybeMexBrasaTraResponse>>> continuation);

   abstract class DefaultImpls {
      // Bit 2 of the mask means the platform argument was omitted and defaults to "MOBILE".
      public static Object getBetsolutionGameLunch$default(CybeMexApi api, String gameType, String platform, Continuation continuation, int mask, Object superCall) {
         // A non-null superCall is always rejected, because default arguments cannot be combined
         // with a super call here.
         if (superCall != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getBetsolutionGameLunch");
         } else {
            if ((mask & 2) != 0) {
               platform = "MOBILE";
            }

            return api.getBetsolutionGameLaunch(gameType, platform, continuation);
         }
      }

      public static Object getBingoGameLunch$default(CybeMexApi api, String gameType, String platform, Continuation continuation, int mask, Object superCall) {
         if (superCall != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getBingoGameLunch");
         } else {
            // Same rule as above: a mask of 2 replaces platform with "MOBILE", and a mask of 0
            // keeps the argument.
            if ((mask & 2) != 0) {
               platform = "MOBILE";
            }

            return api.getBingoGameLaunch(gameType, platform, continuation);
         }
      }
   }
}
