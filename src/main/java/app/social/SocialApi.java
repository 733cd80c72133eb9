/*
 * Declares the social features' data calls: user and profile lookups, follow lists, coupon lists
 * and likes, comments and their settings, notifications, preferences, profile photos, search and
 * leaderboards. Every result arrives as Resource<Object>, so callers must cast the payload to the
 * type they expect. Several names are overloaded, across the two calling styles or across
 * parameter types, so the argument types alone decide which declaration a call binds to.
 */
package app.social;

import kotlin.jvm.functions.Function1;

import android.graphics.Bitmap;

import com.milavo.android.network.requests.CommentReportAndDeleteRequest;
import com.milavo.android.network.requests.CommentRequest;
import com.milavo.android.network.requests.CommentSettingsRequest;
import com.milavo.android.network.requests.SocialCommentRequest;
import com.milavo.android.network.requests.SocialCouponsRequest;
import com.milavo.android.network.requests.SocialPopularUserRequest;
import com.milavo.android.network.requests.SocialProfilePhotoRequest;
import com.milavo.android.network.requests.SocialProfilePreferenceRequest;
import com.milavo.android.network.requests.SocialSearchCouponsRequest;
import com.milavo.android.network.requests.SocialSearchRequest;
import com.milavo.android.network.requests.SocialUserPreferencesRequest;

import java.util.HashMap;

import com.milavo.domain.util.Resource;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Two calling styles. Methods taking a Continuation are Kotlin suspend functions that return the
 * result or a suspension marker. Void methods taking Function1 report only through that callback, so
 * callers must handle both styles.
 */
public interface SocialApi {

    Object fetchCurrentUserProfile(Continuation<? super Resource<Object>> continuation);

    Object fetchUser(String userId, Continuation<? super Resource<Object>> continuation);

    Object fetchFollowing(String userId, Continuation<? super Resource<Object>> continuation);

    /**
     * Unlike fetchUser and fetchFollowing, this lookup takes a HashMap of options alongside the
     * user id, and the signature requires that argument even when there are no options.
     */
    Object fetchProfileCoupons(String userId, HashMap<String, Object> request, Continuation<? super Resource<Object>> continuation);

    void deleteProfileCoupon(String couponId, Function1<? super Resource<Object>, Unit> callback);

    /**
     * fetchCouponsByPage, fetchWonCoupons and fetchLikedCoupons share one parameter shape: a
     * SocialCouponsRequest, a primitive page number and a source string. They differ only in name,
     * and because pageNumber is an int it can never be null.
     */
    Object fetchCouponsByPage(SocialCouponsRequest request, int pageNumber, String source,
                              Continuation<? super Resource<Object>> continuation);

    Object fetchWonCoupons(SocialCouponsRequest request, int pageNumber, String source,
                           Continuation<? super Resource<Object>> continuation);

    Object fetchLikedCoupons(SocialCouponsRequest request, int pageNumber, String source,
                             Continuation<? super Resource<Object>> continuation);

    Object fetchFollowers(String userId, Continuation<? super Resource<Object>> continuation);

    Object fetchPreferences(Continuation<? super Resource<Object>> continuation);

    Object updatePreferences(SocialUserPreferencesRequest request,
                             Continuation<? super Resource<Object>> continuation);

    Object fetchUserNotifications(Continuation<? super Resource<Object>> continuation);

    Object fetchNotificationStatus(String source, Continuation<? super Resource<Object>> continuation);

    /**
     * Has the same parameters and result type as fetchUser, so the compiler cannot catch one being
     * called in place of the other.
     */
    Object fetchUserById(String userId, Continuation<? super Resource<Object>> continuation);

    Object saveCommentSettings(String couponId, CommentSettingsRequest request,
                               Continuation<? super Resource<Object>> continuation);

    /**
     * Overloaded with the callback form of likeCoupon further down; the only thing that selects
     * this one is a Continuation as the last argument instead of a Function1.
     */
    Object likeCoupon(String couponId, Continuation<? super Resource<Object>> continuation);

    void unlikeCoupon(String couponId, Function1<? super Resource<Object>, Unit> callback);

    /**
     * Takes the coupon id plus a SocialCommentRequest and answers by callback, whereas
     * submitComment takes a CommentRequest and suspends; the two request types are not
     * interchangeable.
     */
    void postComment(String couponId, SocialCommentRequest request, Function1<? super Resource<Object>, Unit> callback);

    Object submitComment(CommentRequest request, Continuation<? super Resource<Object>> continuation);

    /**
     * deleteComment and reportComment take the same CommentReportAndDeleteRequest type, so one
     * request object can be passed to either.
     */
    Object deleteComment(CommentReportAndDeleteRequest request, Continuation<? super Resource<Object>> continuation);

    Object reportComment(CommentReportAndDeleteRequest request, Continuation<? super Resource<Object>> continuation);

    void followUser(String couponId, String commentId, Function1<? super Resource<Object>, Unit> callback);

    void updateCommentSettings(String couponId, String commentId, Function1<? super Resource<Object>, Unit> callback);

    void likeCoupon(String couponId, Function1<? super Resource<Object>, Unit> callback);

    void notifyUser(String couponId, Function1<? super Resource<Object>, Unit> callback);

    Object fetchCouponLikes(String couponId, Continuation<? super Resource<Object>> continuation);

    Object updateProfilePhoto(SocialProfilePhotoRequest request, Continuation<? super Resource<Object>> continuation);

    Object fetchNicknamePhoto(Continuation<? super Resource<Object>> continuation);

    Object fetchPreApproved(Continuation<? super Resource<Object>> continuation);

    /**
     * pageNumber and pageSize are boxed Integer values, so null is accepted here, unlike the int
     * page numbers of the coupon paging calls.
     */
    Object fetchLeaderboard(Integer pageNumber, Integer pageSize, Continuation<? super Resource<Object>> continuation);

    Object fetchSocialDetails(String couponId, Continuation<? super Resource<Object>> continuation);

    /**
     * The options go to the service as its query map.
     */
    Object fetchRegularUsers(String userId, Continuation<? super Resource<Object>> continuation);

    Object fetchRegularHistory(String userId, HashMap<String, Object> request, Continuation<? super Resource<Object>> continuation);

    Object fetchSharedTicket(String couponId, Continuation<? super Resource<Object>> continuation);

    /**
     * Overloaded with fetchCoupons(SocialCouponsRequest, …) below; an int argument selects this
     * one.
     */
    Object fetchCoupons(int monthIndex, Continuation<? super Resource<Object>> continuation);

    Object searchCoupons(SocialSearchCouponsRequest request, Continuation<? super Resource<Object>> continuation);

    Object searchSocial(SocialSearchRequest request, Continuation<? super Resource<Object>> continuation);

    /**
     * Callback-style coupon fetch that carries its own query map and takes a coupon id, where the
     * suspend fetchCoupons overloads take a month index or a request object.
     */
    void fetchCouponsAsync(String couponId, HashMap<String, Object> queryParameter, Function1<? super Resource<Object>, Unit> callback);

    Object fetchCouponDetails(String couponKey, Continuation<? super Resource<Object>> continuation);

    Object fetchCoupons(SocialCouponsRequest request, Continuation<? super Resource<Object>> continuation);

    Object fetchPopularUsers(SocialPopularUserRequest request, Continuation<? super Resource<Object>> continuation);

    /**
     * Overload of updateProfilePhoto: this form takes a SocialProfilePreferenceRequest and a
     * Bitmap and answers by callback, while the suspend form takes only a
     * SocialProfilePhotoRequest.
     */
    void updateProfilePhoto(SocialProfilePreferenceRequest request, Bitmap image, Function1<? super Resource<Object>, Unit> callback);
}
