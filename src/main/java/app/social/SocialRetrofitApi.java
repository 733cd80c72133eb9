/*
 * Declares the social HTTP endpoints for Retrofit, one method per request, each a Kotlin suspend
 * function that resolves to the deserialized WrapResponse body. Every annotated path is a full
 * URL, so Retrofit uses it as written and ignores the base URL; getByUrl is the exception, because
 * its address is supplied per call. Each method takes a @HeaderMap that adds the caller's headers
 * on top of the fixed Content-Type header. List endpoints take a @QueryMap whose entries become
 * query parameters. Like, follow and notify each pair a POST and a DELETE on the same path.
 */
package app.social;

import kotlin.coroutines.Continuation;

import com.milavo.android.network.requests.CommentReportAndDeleteRequest;
import com.milavo.android.network.requests.CommentRequest;
import com.milavo.android.network.requests.CommentSettingsRequest;
import com.milavo.android.network.requests.SocialUserPreferencesRequest;
import com.milavo.android.network.responses.PhotoStatusResponse;
import com.milavo.android.network.responses.SimpleResponse;
import com.milavo.android.network.responses.SocialAvatarResponse;
import com.milavo.android.network.responses.SocialCommentResponseModel;
import com.milavo.android.network.responses.SocialCouponsResponse;
import com.milavo.android.network.responses.SocialFollowResponse;
import com.milavo.android.network.responses.SocialPopularUserResponse;
import com.milavo.android.network.responses.SocialSearchCouponResponse;
import com.milavo.android.network.responses.SocialSearchResponse;
import com.milavo.android.network.responses.SocialBrasaTraResponse;
import com.milavo.android.network.responses.SocialUserNotificationResponse;
import com.milavo.android.network.responses.SocialUserPreferencesResponse;
import com.milavo.android.network.responses.SocialUserResponse;
import com.milavo.android.network.responses.WrapResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface SocialRetrofitApi {

    @GET("https://api.example/api/mobile/v1/social/user")
    @Headers({"Content-Type: application/json"})
    Object getCurrentUser(@HeaderMap Map<String, String> headers, Continuation<? super WrapResponse<SocialUserResponse>> continuation);

    /**
     * The {id} placeholder is filled from the id argument; with no query map, this call can only
     * select a user by path.
     */
    @GET("https://api.example/api/mobile/v1/social/user/{id}")
    @Headers({"Content-Type: application/json"})
    Object getUserById(@Path("id") String id, @HeaderMap Map<String, String> headers, Continuation<? super WrapResponse<SocialUserResponse>> continuation);

    /**
     * getFollowing and getFollowers take the same arguments and return SocialFollowResponse,
     * differing only in the path segment, so swapping them still compiles.
     */
    @GET("https://api.example/api/mobile/v1/social/following/{id}")
    @Headers({"Content-Type: application/json"})
    Object getFollowing(@Path("id") String id, @QueryMap HashMap<String, Object> queryMap, @HeaderMap Map<String, String> headers, Continuation<? super WrapResponse<SocialFollowResponse>> continuation);

    @GET("https://api.example/api/mobile/v1/social/profile/{id}/coupon")
    @Headers({"Content-Type: application/json"})
    Object getProfileCoupons(@Path("id") String id, @QueryMap HashMap<String, Object> queryMap, @HeaderMap Map<String, String> headers, Continuation<? super WrapResponse<SocialCouponsResponse>> continuation);

    /**
     * Here the path id is a coupon (profile/coupon/{id}), whereas in getProfileCoupons the id sits
     * before coupon and names a profile; a misplaced id reaches a different resource.
     */
    @DELETE("https://api.example/api/mobile/v1/social/profile/coupon/{id}")
    @Headers({"Content-Type: application/json"})
    Object deleteProfileCoupon(@Path("id") String couponId, @HeaderMap Map<String, String> headers, Continuation<? super WrapResponse<SimpleResponse>> continuation);

    /**
     * No path id, unlike getProfileCoupons. Both return SocialCouponsResponse, so one parsing path
     * handles either.
     */
    @GET("https://api.example/api/mobile/v1/social/profile/coupon")
    @Headers({"Content-Type: application/json"})
    Object getCoupons(@QueryMap HashMap<String, Object> queryMap, @HeaderMap Map<String, String> headers, Continuation<? super WrapResponse<SocialCouponsResponse>> continuation);

    @GET("https://api.example/api/mobile/v1/social/profile/coupon/won")
    @Headers({"Content-Type: application/json"})
    Object getWonCoupons(@QueryMap HashMap<String, Object> queryMap, @HeaderMap Map<String, String> headers, Continuation<? super WrapResponse<SocialCouponsResponse>> continuation);

    /**
     * Same won-coupon list as getWonCoupons, but for the profile named by id instead of the
     * id-less path.
     */
    @GET("https://api.example/api/mobile/v1/social/profile/{id}/coupon/won")
    @Headers({"Content-Type: application/json"})
    Object getProfileWonCoupons(@Path("id") String id, @QueryMap HashMap<String, Object> queryMap, @HeaderMap Map<String, String> headers, Continuation<? super WrapResponse<SocialCouponsResponse>> continuation);

    /**
     * Not the same as getCouponLikes: this path has no coupon id. GET, POST and DELETE on
     * coupon/{id}/like are three separate calls told apart only by HTTP method.
     */
    @GET("https://api.example/api/mobile/v1/social/coupon/like")
    @Headers({"Content-Type: application/json"})
    Object getLikedCoupons(@QueryMap HashMap<String, Object> queryMap, @HeaderMap Map<String, String> headers, Continuation<? super WrapResponse<SocialCouponsResponse>> continuation);

    @GET("https://api.example/api/mobile/v1/social/follower/{id}")
    @Headers({"Content-Type: application/json"})
    Object getFollowers(@Path("id") String id, @QueryMap HashMap<String, Object> queryMap, @HeaderMap Map<String, String> headers, Continuation<? super WrapResponse<SocialFollowResponse>> continuation);

    @GET("https://api.example/api/mobile/v1/social/preferences")
    @Headers({"Content-Type: application/json"})
    Object getPreferences(@HeaderMap Map<String, String> headers, Continuation<? super WrapResponse<SocialUserPreferencesResponse>> continuation);

    /**
     * Same path as getPreferences. The body is serialized by whatever converter the Retrofit
     * instance is built with, and the Content-Type header above declares it JSON.
     */
    @PUT("https://api.example/api/mobile/v1/social/preferences")
    @Headers({"Content-Type: application/json"})
    Object updatePreferencesRemote(@Body SocialUserPreferencesRequest body, @HeaderMap Map<String, String> headers, Continuation<? super WrapResponse<SimpleResponse>> continuation);

    @POST("https://api.example/api/mobile/v1/social/user-notifications/status/update")
    @Headers({"Content-Type: application/json"})
    Object updateNotificationStatus(@HeaderMap Map<String, String> headers, Continuation<? super WrapResponse<SimpleResponse>> continuation);

    @GET("https://api.example/api/mobile/v1/social/user-notifications")
    @Headers({"Content-Type: application/json"})
    Object getUserNotifications(@QueryMap HashMap<String, Object> queryMap, @HeaderMap Map<String, String> headers, Continuation<? super WrapResponse<SocialUserNotificationResponse>> continuation);

    /**
     * The payload is a plain list of comments, with no query map for paging, so one call returns
     * whatever the server sends.
     */
    @GET("https://api.example/api/mobile/v1/social/coupon/{id}/comments")
    @Headers({"Content-Type: application/json"})
    Object getCouponComments(@Path("id") String couponId, @HeaderMap Map<String, String> headers, Continuation<? super WrapResponse<List<SocialCommentResponseModel>>> continuation);

    /**
     * Combines a path id with a JSON body; both are needed to address the coupon and carry the new
     * settings.
     */
    @PUT("https://api.example/api/mobile/v1/social/coupon/{id}/comment/settings")
    @Headers({"Content-Type: application/json"})
    Object updateCommentSettings(@Path("id") String couponId, @Body CommentSettingsRequest body, @HeaderMap Map<String, String> headers, Continuation<? super WrapResponse<SimpleResponse>> continuation);

    @POST("https://api.example/api/mobile/v1/social/coupon/{id}/like")
    @Headers({"Content-Type: application/json"})
    Object likeCoupon(@Path("id") String couponId, @HeaderMap Map<String, String> headers, Continuation<? super WrapResponse<SimpleResponse>> continuation);

    @DELETE("https://api.example/api/mobile/v1/social/coupon/{id}/like")
    @Headers({"Content-Type: application/json"})
    Object unlikeCoupon(@Path("id") String couponId, @HeaderMap Map<String, String> headers, Continuation<? super WrapResponse<SimpleResponse>> continuation);

    @POST("https://api.example/api/mobile/v1/social/coupon/comment")
    @Headers({"Content-Type: application/json"})
    Object postComment(@Body CommentRequest body, @HeaderMap Map<String, String> headers, Continuation<? super WrapResponse<SimpleResponse>> continuation);

    @HTTP(method = "DELETE", path = "https://api.example/api/mobile/v1/social/coupon/comment", hasBody = true)
    @Headers({"Content-Type: application/json"})
    Object deleteComment(@Body CommentReportAndDeleteRequest body, @HeaderMap Map<String, String> headers, Continuation<? super WrapResponse<SimpleResponse>> continuation);

    @POST("https://api.example/api/mobile/v1/social/coupon/comment/report")
    @Headers({"Content-Type: application/json"})
    Object reportCommentRemote(@Body CommentReportAndDeleteRequest body, @HeaderMap Map<String, String> headers, Continuation<? super WrapResponse<SimpleResponse>> continuation);

    /**
     * Follow and unfollow share this path and differ only in POST versus DELETE; notify and
     * unnotify below follow the same pattern.
     */
    @POST("https://api.example/api/mobile/v1/social/follow/{id}")
    @Headers({"Content-Type: application/json"})
    Object followUser(@Path("id") String id, @HeaderMap Map<String, String> headers, Continuation<? super WrapResponse<SimpleResponse>> continuation);

    @DELETE("https://api.example/api/mobile/v1/social/follow/{id}")
    @Headers({"Content-Type: application/json"})
    Object unfollowUser(@Path("id") String id, @HeaderMap Map<String, String> headers, Continuation<? super WrapResponse<SimpleResponse>> continuation);

    @POST("https://api.example/api/mobile/v1/social/notify/{id}")
    @Headers({"Content-Type: application/json"})
    Object notifyUser(@Path("id") String id, @HeaderMap Map<String, String> headers, Continuation<? super WrapResponse<SimpleResponse>> continuation);

    @DELETE("https://api.example/api/mobile/v1/social/notify/{id}")
    @Headers({"Content-Type: application/json"})
    Object unnotifyUser(@Path("id") String id, @HeaderMap Map<String, String> headers, Continuation<? super WrapResponse<SimpleResponse>> continuation);

    @GET("https://api.example/api/mobile/v1/social/coupon/{id}/like")
    @Headers({"Content-Type: application/json"})
    Object getCouponLikes(@Path("id") String couponId, @QueryMap HashMap<String, Object> queryMap, @HeaderMap Map<String, String> headers, Continuation<? super WrapResponse<SocialCouponsResponse>> continuation);

    /**
     * Sends only headers, with no id, body or query, so nothing in the request chooses which photo
     * becomes the default.
     */
    @POST("https://api.example/api/mobile/v1/social/profile-photo/default")
    @Headers({"Content-Type: application/json"})
    Object setDefaultProfilePhoto(@HeaderMap Map<String, String> headers, Continuation<? super WrapResponse<SimpleResponse>> continuation);

    @GET("https://api.example/api/mobile/v1/social/user/nickname-photo-status-message")
    @Headers({"Content-Type: application/json"})
    Object getNicknamePhotoStatus(@HeaderMap Map<String, String> headers, Continuation<? super WrapResponse<PhotoStatusResponse>> continuation);

    @GET("https://api.example/api/mobile/v1/social/pre-approved")
    @Headers({"Content-Type: application/json"})
    Object getPreApprovedAvatars(@HeaderMap Map<String, String> headers, Continuation<? super WrapResponse<List<SocialAvatarResponse>>> continuation);

    /**
     * Adds one avatar by path id to the list that getPreApprovedAvatars reads from the same base
     * path.
     */
    @POST("https://api.example/api/mobile/v1/social/pre-approved/{id}")
    @Headers({"Content-Type: application/json"})
    Object addPreApproved(@Path("id") String id, @HeaderMap Map<String, String> headers, Continuation<? super WrapResponse<SimpleResponse>> continuation);

    /**
     * getRegularUsers and getRegularHistory both take only a query map and return
     * SocialPopularUserResponse, so the query entries alone shape the result.
     */
    @GET("https://api.example/api/mobile/v1/social/user/regular")
    @Headers({"Content-Type: application/json"})
    Object getRegularUsers(@QueryMap HashMap<String, Object> queryMap, @HeaderMap Map<String, String> headers, Continuation<? super WrapResponse<SocialPopularUserResponse>> continuation);

    @GET("https://api.example/api/mobile/v1/social/user/regular-history")
    @Headers({"Content-Type: application/json"})
    Object getRegularHistory(@QueryMap HashMap<String, Object> queryMap, @HeaderMap Map<String, String> headers, Continuation<? super WrapResponse<SocialPopularUserResponse>> continuation);

    @GET("https://api.example/api/mobile/v1/social/shared-ticket/{id}")
    @Headers({"Content-Type: application/json"})
    Object getSharedTicket(@Path("id") String id, @HeaderMap Map<String, String> headers, Continuation<? super WrapResponse<SocialBrasaTraResponse>> continuation);

    @GET("https://api.example/api/mobile/v1/social/search/coupon/event")
    @Headers({"Content-Type: application/json"})
    Object searchCouponEvents(@QueryMap HashMap<String, Object> queryMap, @HeaderMap Map<String, String> headers, Continuation<? super WrapResponse<SocialSearchCouponResponse>> continuation);

    @GET("https://api.example/api/mobile/v1/social/search")
    @Headers({"Content-Type: application/json"})
    Object searchSocial(@QueryMap HashMap<String, Object> queryMap, @HeaderMap Map<String, String> headers, Continuation<? super WrapResponse<SocialSearchResponse>> continuation);

    @GET
    @Headers({"Content-Type: application/json"})
    Object getByUrl(@Url String url, @QueryMap HashMap<String, Object> queryMap, @HeaderMap Map<String, String> headers, Continuation<? super WrapResponse<SocialCouponsResponse>> continuation);
}
