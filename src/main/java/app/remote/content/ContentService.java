/*
 * Retrofit interface for the mobile content endpoints. Each method is a Kotlin suspend function as
 * Java sees it: it takes a Continuation last and returns Object, which is either the result or the
 * coroutine suspension marker. Results arrive as retrofit2 Response objects, giving the HTTP
 * status plus a BaseResponseModel body of the named type. Every path starts with a slash, so
 * Retrofit resolves it from the root of the base URL's host.
 */
package app.remote.content;

import kotlin.coroutines.Continuation;

import com.milavo.data.remote.BaseResponseModel;
import com.milavo.data.remote.model.content.BannerResponse;
import com.milavo.data.remote.model.content.ContentFaqResponse;
import com.milavo.data.remote.model.content.MostPlayedResponse;
import com.milavo.data.remote.model.content.PopupCombinedResponse;
import com.milavo.data.remote.model.content.PopupDetailResponse;
import com.milavo.data.remote.model.content.PromocodeResponse;
import com.milavo.domain.model.base.BaseModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface ContentService {

    /**
     * channelList is sent as a single query value; if the argument is null, Retrofit leaves the
     * parameter out.
     */
    @GET("/api/mobile/v1/pop-up-combined")
    Object fetchPopupCombined(@Query("channelList") String channelList, Continuation<? super Response<BaseResponseModel<List<PopupCombinedResponse>>>> continuation);

    @Headers({"Content-Type: application/json"})
    @GET("/api/mobile/v1/banner/list")
    Object fetchBanners(@Query("type") String type,
                        Continuation<? super Response<BaseResponseModel<List<BannerResponse>>>> continuation);

    // Promocode deposit: POST /api/mobile/v1/promo-code/deposit/{promoCode}
    @POST("/api/mobile/v1/promo-code/deposit/{promoCode}")
    Object depositPromoCode(@HeaderMap Map<String, String> headers,
                             @Path("promoCode") String promoCode,
                             Continuation<? super Response<BaseResponseModel<PromocodeResponse>>> continuation);

    /**
     * Uses the same query and response shape as fetchPopupCombined; only the path differs.
     */
    @GET("/api/mobile/v1/public-pop-up-combined")
    Object fetchPublicPopupCombined(@Query("channelList") String channelList, Continuation<? super Response<BaseResponseModel<List<PopupCombinedResponse>>>> continuation);

    /**
     * Retrofit URL-encodes path values by default, so a slash inside popUpId becomes %2F rather
     * than a new path segment.
     */
    @GET("/api/mobile/v1/pop-up/{popUpId}")
    Object fetchPopupDetail(@Path("popUpId") String popUpId,
                            Continuation<? super Response<BaseResponseModel<PopupDetailResponse>>> continuation);

    @GET("/api/mobile/v1/public-announcement/{announcementId}")
    Object fetchPublicAnnouncement(@Path("announcementId") String announcementId,
                                   Continuation<? super Response<BaseResponseModel<PopupDetailResponse>>> continuation);

    /**
     * The query key comes from the annotation, so the parameter named channelList is sent as type;
     * renaming the Java parameter changes nothing in the request.
     */
    @GET("/api/mobile/v1/banner/version-info")
    Object fetchBannerVersionInfo(@Query("type") String channelList,
                                  @Query("version") String version,
                                  Continuation<? super Response<BaseResponseModel<BaseModel>>> continuation);

    // FAQ by category: GET /api/mobile/v1/content/faq/category/{slug}
    @GET("/api/mobile/v1/content/faq/category/{slug}")
    Object fetchFaqByCategory(@Path("slug") String slug,
                              Continuation<? super Response<BaseResponseModel<List<ContentFaqResponse>>>> continuation);

    /**
     * Each map entry becomes one query parameter, with its value turned to text by toString; a
     * null key or null value makes Retrofit throw.
     */
    @GET("/api/mobile/v1/statistics/iddaa/most-played")
    Object fetchMostPlayed(@QueryMap HashMap<String, Object> options, Continuation<? super Response<BaseResponseModel<ArrayList<MostPlayedResponse>>>> continuation);
}
