package app.social;

import Zb.l_2;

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

import kotlin.coroutines.Continuation;

/**
 * Two calling styles. Methods taking a Continuation are Kotlin suspend functions that return the
 * result or a suspension marker. Void methods taking l_2 report only through that callback, so
 * callers must handle both styles.
 */
public interface SocialApi {

    Object fetchCurrentUserProfile(Continuation continuation);

    Object fetchUser(String userId, Continuation continuation);

    Object fetchFollowing(String userId, Continuation continuation);

    Object fetchProfileCoupons(String userId, Continuation continuation);

    void deleteProfileCoupon(String couponId, l_2 callback);

    /**
     * pageNumber and source are passed beside the request rather than inside it; the won and liked
     * variants below follow the same shape.
     */
    Object fetchCouponsByPage(SocialCouponsRequest request, int pageNumber, String source,
                              Continuation continuation);

    Object fetchWonCoupons(SocialCouponsRequest request, int pageNumber, String source,
                           Continuation continuation);

    Object fetchLikedCoupons(SocialCouponsRequest request, int pageNumber, String source,
                             Continuation continuation);

    Object fetchFollowers(String userId, Continuation continuation);

    Object fetchPreferences(Continuation continuation);

    Object updatePreferences(SocialUserPreferencesRequest request,
                             Continuation continuation);

    Object fetchUserNotifications(Continuation continuation);

    Object fetchNotificationStatus(String source, Continuation continuation);

    Object fetchCouponComments(String couponId, Continuation continuation);

    Object saveCommentSettings(String couponId, CommentSettingsRequest request,
                               Continuation continuation);

    /**
     * Liking suspends while unlikeCoupon uses a callback, so the two do not share a calling style.
     */
    Object likeCoupon(String couponId, Continuation continuation);

    void unlikeCoupon(String couponId, l_2 callback);

    void postComment(String couponId, SocialCommentRequest request, l_2 callback);

    Object submitComment(CommentRequest request, Continuation continuation);

    Object deleteComment(CommentReportAndDeleteRequest request, Continuation continuation);

    Object reportComment(CommentReportAndDeleteRequest request, Continuation continuation);

    void followUser(String userId, String source, l_2 callback);

    void sendUserRequest(String userId, String source, l_2 callback);

    void unfollowUser(String userId, l_2 callback);

    void notifyUser(String userId, l_2 callback);

    Object fetchCouponLikes(String couponId, Continuation continuation);

    Object updateProfilePhoto(SocialProfilePhotoRequest request, Continuation continuation);

    Object fetchNicknamePhoto(Continuation continuation);

    Object fetchPreApproved(Continuation continuation);

    /**
     * Boxed Integer parameters, so either may be null, unlike the int page arguments elsewhere.
     */
    Object fetchLeaderboard(Integer pageNumber, Integer pageSize, Continuation continuation);

    Object fetchSocialDetails(String couponId, Continuation continuation);

    /**
     * options is a raw HashMap, so its key and value types go unchecked at compile time.
     */
    Object fetchRegularUsers(String regularRankingType, HashMap options, Continuation continuation);

    Object fetchRegularHistory(String regularHistoryType, HashMap options, Continuation continuation);

    Object fetchSharedTicket(String couponId, Continuation continuation);

    Object fetchCouponsPage(int pageSize, Continuation continuation);

    Object searchCoupons(SocialSearchCouponsRequest request, Continuation continuation);

    Object searchSocial(SocialSearchRequest request, Continuation continuation);

    void fetchCouponsAsync(String couponKey, HashMap options, l_2 callback);

    Object fetchCouponDetails(String couponKey, Continuation continuation);

    Object fetchCoupons(SocialCouponsRequest request, Continuation continuation);

    Object fetchPopularUsers(SocialPopularUserRequest request, Continuation continuation);

    /**
     * The Bitmap travels separately from the request object, and the outcome arrives only through
     * the callback.
     */
    void uploadProfilePhoto(SocialProfilePreferenceRequest request, Bitmap image, l_2 callback);
}
