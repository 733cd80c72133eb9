/*
 * Declares the legacy sportsbook, coupon and statistics calls. Every method returns nothing and
 * takes an ApiCallback, so results arrive only through that callback's onSuccess or onFailure.
 * ApiCallback is used raw here, so the type passed to onSuccess is not fixed by this interface.
 */
package app.network.api;

import app.network.callbacks.ApiCallback;

import com.milavo.android.network.requests.DeleteCouponRequest;
import com.milavo.android.network.requests.DeleteCouponsRequest;
import com.milavo.android.network.requests.EventListRequest;
import com.milavo.android.network.requests.IddaaCouponsListRequest;
import com.milavo.android.network.requests.LiveScoreOldMatchesRequest;
import com.milavo.android.network.requests.PlayCouponRequest;
import com.milavo.android.network.requests.SaveCouponRequest;
import com.milavo.android.network.requests.SavedCouponsListRequest;
import com.milavo.android.network.requests.ShareOnSocialRequest;
import com.milavo.android.network.requests.SingleEventRequest;
import com.milavo.android.network.requests.WelbeZoCouponDetailRequest;
import com.milavo.android.network.requests.WelbeZoCouponsListRequest;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Sportsbook, coupon and match-statistics calls of the legacy stack (implemented by VelderioApi).
 */
public interface NetworkService {
    /**
     * The saved coupon is named only by its id string.
     */
    void cancelSavedCoupon(String couponId, ApiCallback callback);

    void createPlayByCodeCoupon(PlayCouponRequest request, ApiCallback callback);

    void deleteCoupon(DeleteCouponRequest request, ApiCallback callback);

    void deleteCoupons(DeleteCouponsRequest request, ApiCallback callback);

    /**
     * The event ids travel as a single String, not a list.
     */
    void getBulkEvents(String eventIds, ApiCallback callback);

    /**
     * Takes a boxed Boolean, so null can be passed; the next method takes a primitive boolean
     * instead.
     */
    void getCouponDetail(String couponId, Boolean isIxnozo, ApiCallback callback);

    void getCouponDetailWithFlag(String couponId, boolean isIxnozo, ApiCallback callback);

    /**
     * The callback comes first here, as in the other two history calls; parameters is a raw
     * HashMap, so its keys and values are unchecked.
     */
    void getDigitalHistory(ApiCallback callback, HashMap parameters);

    void getEventList(EventListRequest request, ApiCallback callback);

    /**
     * A raw ArrayList, so the element type of the requests is unchecked.
     */
    void getEventMarkets(ArrayList requests, ApiCallback callback);

    void getIddaaCouponsList(IddaaCouponsListRequest request, ApiCallback callback);

    void getLeftMenu(String filter, ApiCallback callback);

    void getLineUp(int matchId, ApiCallback callback);

    void getLiveScoreMatches(String sportType, ApiCallback callback);

    /**
     * Takes both a request object and the sport type string.
     */
    void getLiveScoreOldMatches(LiveScoreOldMatchesRequest request, String sportType, ApiCallback callback);

    void getLiveScoreSportInfo(ApiCallback callback);

    /**
     * This and the next method share one signature; only the name tells them apart.
     */
    void getMatchCommentaries(int matchId, ApiCallback callback);

    void getMatchCommentariesAlt(int matchId, ApiCallback callback);

    void getMissingPlayers(int matchId, ApiCallback callback);

    void getPerformance(int matchId, ApiCallback callback);

    /**
     * Same signature as getPerformance above.
     */
    void getPerformances(int matchId, ApiCallback callback);

    void getStandings(int matchId, ApiCallback callback);

    void getHeadToHead(int matchId, ApiCallback callback);

    void getPlayRatio(int eventId, ApiCallback callback);

    void getPlayRatioByCode(String couponCode, ApiCallback callback);

    void getPopularEvent(ApiCallback callback);

    void getPopupDetail(String id, ApiCallback callback);

    void getSavedCouponDetail(String couponId, ApiCallback callback);

    void getSavedCouponsList(SavedCouponsListRequest request, ApiCallback callback);

    void getSingleEvent(SingleEventRequest request, ApiCallback callback);

    void getSportBookLeagues(ApiCallback callback);

    void getSportEventCount(ApiCallback callback);

    /**
     * type is passed as a free string alongside the match id.
     */
    void getStatisticMatch(int matchId, String type, ApiCallback callback);

    /**
     * Both ids are Strings here, unlike the int match ids of the other statistics calls.
     */
    void getUserBehaviour(String sportId, String matchId, ApiCallback callback);

    void getVeldeRioConfig(ApiCallback callback);

    void getVirtualHistory(ApiCallback callback, HashMap parameters);

    void getVirtualIdmanHistory(ApiCallback callback, HashMap parameters);

    void playCoupon(PlayCouponRequest request, ApiCallback callback);

    void saveCoupon(SaveCouponRequest request, ApiCallback callback);

    /**
     * serviceCode is passed beside the request body.
     */
    void shareOnSocial(String serviceCode, ShareOnSocialRequest request, ApiCallback callback);

    /**
     * The coupon is identified by its code string.
     */
    void validateCoupon(String couponCode, ApiCallback callback);

    void getWelbeZoCoupons(WelbeZoCouponsListRequest request, ApiCallback callback);

    void getWelbeZoCouponDetail(WelbeZoCouponDetailRequest request, ApiCallback callback);
}
