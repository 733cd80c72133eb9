/*
 * Implements NetworkService by turning each operation into one request through BaseApi's get, post
 * and delete helpers. Each call passes the response class to map into, a fixed path or a URL built
 * by VelderioUrls, MatchStatisticsUrls or PopupUrls, and the caller's ApiCallback. Request objects
 * supply a query-parameter map, a complete URL, or a JSON string body via toJson. Most coupon,
 * account-history and behaviour calls send MyApplication's default headers, while statistics and
 * catalogue reads pass an empty header map. The class declares no fields; the ApiClient goes
 * straight to BaseApi's constructor.
 */
package app.network.api;

import app.network.callbacks.ApiCallback;
import app.network.urls.MatchStatisticsUrls;
import app.network.urls.PopupUrls;
import app.network.urls.VelderioUrls;

import com.milavo.android.MyApplication;
import com.milavo.android.models.Event;
import com.milavo.android.models.Performance;
import com.milavo.android.models.SavedCouponDetail;
import com.milavo.android.models.VeldeRioLeftMenuResponse;
import com.milavo.android.models.UserBehaviourResponse;
import com.milavo.android.models.statistic.StatisticMatch;
import com.milavo.android.network.base.BaseApi;
import com.milavo.android.network.requests.DeleteCouponRequest;
import com.milavo.android.network.requests.DeleteCouponsRequest;
import com.milavo.android.network.requests.EventListRequest;
import com.milavo.android.network.requests.EventMarketsRequest;
import com.milavo.android.network.requests.IddaaCouponsListRequest;
import com.milavo.android.network.requests.LiveScoreOldMatchesRequest;
import com.milavo.android.network.requests.PlayCouponRequest;
import com.milavo.android.network.requests.SaveCouponRequest;
import com.milavo.android.network.requests.SavedCouponsListRequest;
import com.milavo.android.network.requests.ShareOnSocialRequest;
import com.milavo.android.network.requests.SingleEventRequest;
import com.milavo.android.network.requests.WelbeZoCouponDetailRequest;
import com.milavo.android.network.requests.WelbeZoCouponsListRequest;
import com.milavo.android.network.responses.BulkEventsResponse;
import com.milavo.android.network.responses.CancelCouponResponse;
import com.milavo.android.network.responses.CouponDetailResponse;
import com.milavo.android.network.responses.DigitalHistoryResponse;
import com.milavo.android.network.responses.EventListResponse;
import com.milavo.android.network.responses.EventsMarketsResponse;
import com.milavo.android.network.responses.HeadToHeadResponse;
import com.milavo.android.network.responses.IddaaCouponsListResponse;
import com.milavo.android.network.responses.LineUpResponse;
import com.milavo.android.network.responses.LiveScoreMatchesResponse;
import com.milavo.android.network.responses.LiveScoreSportInfo;
import com.milavo.android.network.responses.MatchCommentariesResponse;
import com.milavo.android.network.responses.MissingPlayerResponse;
import com.milavo.android.network.responses.PerformanceResponse;
import com.milavo.android.network.responses.PlayCouponResponse;
import com.milavo.android.network.responses.PlayRatioResponse;
import com.milavo.android.network.responses.PopupDetailResponse;
import com.milavo.android.network.responses.SavedCouponListResponse;
import com.milavo.android.network.responses.SimpleResponse;
import com.milavo.android.network.responses.SportBookLeagueResponse;
import com.milavo.android.network.responses.SportEventCountResponse;
import com.milavo.android.network.responses.StandingResponse;
import com.milavo.android.network.responses.VeldeRioConfigResponse;
import com.milavo.android.network.responses.ValidateCouponResponse;
import com.milavo.android.network.responses.VirtualHistoryResponse;
import com.milavo.android.network.responses.VirtualIdmanHistoryResponse;
import com.milavo.android.network.responses.WelbeZoCouponResponse;
import com.milavo.android.network.responses.WelbeZoCouponsListResponse;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The BaseApi helpers take arguments in different orders: get(type, url, query, headers,
 * callback), post(type, url, body, callback, query, headers) and delete(type, url, headers, body,
 * callback). New methods must follow the matching order.
 */
public class VelderioApi extends BaseApi implements NetworkService {

    /**
     * The client is handed to BaseApi, whose get, post and delete helpers every method here uses.
     */
    public VelderioApi(ApiClient client) {
        super(client);
    }

    /**
     * Cancels one coupon with a DELETE whose JSON body is the request's toJson output; the
     * response maps to CancelCouponResponse.
     */
    @Override
    public void deleteCoupon(DeleteCouponRequest request, ApiCallback callback) {
        delete(CancelCouponResponse.class, "/api/mobile/v1/coupon/iddaa/cancel", MyApplication.Companion.getDefaultHeaders(), request.toJson(), callback);
    }

    /**
     * Configuration read with no query parameters and an empty header map.
     */
    @Override
    public void getVeldeRioConfig(ApiCallback callback) {
        get(VeldeRioConfigResponse.class, "/api/mobile/v1/velderio/config", null, new HashMap<>(), callback);
    }

    /**
     * The coupon code goes into the URL through VelderioUrls.validateUrl rather than as a
     * parameter; default headers are attached.
     */
    @Override
    public void validateCoupon(String couponCode, ApiCallback callback) {
        get(ValidateCouponResponse.class, VelderioUrls.validateUrl(couponCode), null, MyApplication.Companion.getDefaultHeaders(), callback);
    }

    /**
     * Play ratio for a single event by numeric id; getPlayRatioByCode reads the same response type
     * for a whole coupon code.
     */
    @Override
    public void getPlayRatio(int eventId, ApiCallback callback) {
        get(PlayRatioResponse.class, VelderioUrls.playRatioEventUrl(eventId), null, new HashMap<>(), callback);
    }

    /**
     * The request's description feeds into the URL through shareDescriptionUrl, and the whole
     * request is also sent as the JSON body with an empty query map.
     */
    @Override
    public void shareOnSocial(String serviceCode, ShareOnSocialRequest request, ApiCallback callback) {
        post(SimpleResponse.class, VelderioUrls.shareDescriptionUrl(serviceCode, request.getDescription()), request.toJson(), callback, new HashMap<>(), MyApplication.Companion.getDefaultHeaders());
    }

    /**
     * Listing filters come from request.getParameters() and go out as query parameters alongside
     * default headers.
     */
    @Override
    public void getIddaaCouponsList(IddaaCouponsListRequest request, ApiCallback callback) {
        get(IddaaCouponsListResponse.class, "/api/mobile/v1/coupon/iddaa/list", request.getParameters(), MyApplication.Companion.getDefaultHeaders(), callback);
    }

    /**
     * sportType selects the path through the static sportMatchesUrl; getLiveScoreOldMatches uses
     * the same response type with extra parameters.
     */
    @Override
    public void getLiveScoreMatches(String sportType, ApiCallback callback) {
        get(LiveScoreMatchesResponse.class, MatchStatisticsUrls.sportMatchesUrl(sportType), null, new HashMap<>(), callback);
    }

    /**
     * The request supplies the complete URL, and the result maps directly to the Event model
     * rather than a response class.
     */
    @Override
    public void getSingleEvent(SingleEventRequest request, ApiCallback callback) {
        get(Event.class, request.getUrl(), null, new HashMap<>(), callback);
    }

    @Override
    public void getPlayRatioByCode(String couponCode, ApiCallback callback) {
        get(PlayRatioResponse.class, VelderioUrls.playRatioAllUrl(couponCode), null, new HashMap<>(), callback);
    }

    /**
     * parameters is forwarded as given as the query map with default headers, the same shape as
     * the virtual idman and digital-games history calls.
     */
    @Override
    public void getVirtualHistory(ApiCallback callback, HashMap parameters) {
        get(VirtualHistoryResponse.class, "/api/mobile/v2/user/finance/einstant/history", parameters, MyApplication.Companion.getDefaultHeaders(), callback);
    }

    /**
     * Same path as saveCoupon: a GET here lists saved coupons, while the POST there stores one.
     */
    @Override
    public void getSavedCouponsList(SavedCouponsListRequest request, ApiCallback callback) {
        get(SavedCouponListResponse.class, "/api/mobile/v1/coupon/iddaa/save", request.getParameters(), MyApplication.Companion.getDefaultHeaders(), callback);
    }

    /**
     * Both ids are placed into the path by behaviourUrl, and default headers are attached.
     */
    @Override
    public void getUserBehaviour(String sportId, String matchId, ApiCallback callback) {
        get(UserBehaviourResponse.class, VelderioUrls.behaviourUrl(sportId, matchId), null, MyApplication.Companion.getDefaultHeaders(), callback);
    }

    @Override
    public void getVirtualIdmanHistory(ApiCallback callback, HashMap parameters) {
        get(VirtualIdmanHistoryResponse.class, "/api/mobile/v1/account/virtual-idman/history", parameters, MyApplication.Companion.getDefaultHeaders(), callback);
    }

    /**
     * Match statistics URLs come from a new MatchStatisticsUrls instance per call, unlike the
     * static sportMatchesUrl helpers. Lineups, statistics, performances, standings, head-to-head,
     * summary, commentaries and missing players all follow this pattern with an empty header map.
     */
    @Override
    public void getLineUp(int matchId, ApiCallback callback) {
        get(LineUpResponse.class, new MatchStatisticsUrls().lineupsUrl(matchId), null, new HashMap<>(), callback);
    }

    @Override
    public void getSportEventCount(ApiCallback callback) {
        get(SportEventCountResponse.class, "/api/mobile/v1/velderio/events/info", null, new HashMap<>(), callback);
    }

    /**
     * Deleting a saved coupon sends an empty string body; savedCouponUrl also addresses the detail
     * read in getSavedCouponDetail.
     */
    @Override
    public void cancelSavedCoupon(String couponId, ApiCallback callback) {
        delete(SimpleResponse.class, VelderioUrls.savedCouponUrl(couponId), MyApplication.Companion.getDefaultHeaders(), "", callback);
    }

    @Override
    public void getLiveScoreSportInfo(ApiCallback callback) {
        get(LiveScoreSportInfo.class, "/api/mobile/v1/statistics/sport-info", null, new HashMap<>(), callback);
    }

    /**
     * Statistics for one match map to the Performance model, while getPerformances maps a
     * different URL to PerformanceResponse.
     */
    @Override
    public void getPerformance(int matchId, ApiCallback callback) {
        get(Performance.class, new MatchStatisticsUrls().statisticsUrl(matchId), null, new HashMap<>(), callback);
    }

    @Override
    public void getPerformances(int matchId, ApiCallback callback) {
        get(PerformanceResponse.class, new MatchStatisticsUrls().performancesUrl(matchId), null, new HashMap<>(), callback);
    }

    @Override
    public void getStandings(int matchId, ApiCallback callback) {
        get(StandingResponse.class, new MatchStatisticsUrls().standingsUrl(matchId), null, new HashMap<>(), callback);
    }

    @Override
    public void getHeadToHead(int matchId, ApiCallback callback) {
        get(HeadToHeadResponse.class, new MatchStatisticsUrls().headToHeadUrl(matchId), null, new HashMap<>(), callback);
    }

    @Override
    public void getMatchCommentaries(int matchId, ApiCallback callback) {
        get(MatchCommentariesResponse.class, new MatchStatisticsUrls().summaryUrl(matchId), null, new HashMap<>(), callback);
    }

    /**
     * type and matchId together pick the sport-specific match URL.
     */
    @Override
    public void getStatisticMatch(int matchId, String type, ApiCallback callback) {
        get(StatisticMatch.class, new MatchStatisticsUrls().sportTypeMatchUrl(matchId, type), null, new HashMap<>(), callback);
    }

    @Override
    public void getSavedCouponDetail(String couponId, ApiCallback callback) {
        get(SavedCouponDetail.class, VelderioUrls.savedCouponUrl(couponId), null, MyApplication.Companion.getDefaultHeaders(), callback);
    }

    /**
     * isIxnozo is a nullable Boolean handed to publicCouponUrl, and no default headers are sent.
     * getCouponDetailWithFlag takes a primitive flag, uses iddaaCouponUrl and sends default
     * headers for the same response type.
     */
    @Override
    public void getCouponDetail(String couponId, Boolean isIxnozo, ApiCallback callback) {
        get(CouponDetailResponse.class, VelderioUrls.publicCouponUrl(couponId, isIxnozo), null, new HashMap<>(), callback);
    }

    /**
     * Submits the coupon as JSON with default headers and an empty query map.
     * createPlayByCodeCoupon sends the same request type to another path and expects only a
     * SimpleResponse.
     */
    @Override
    public void playCoupon(PlayCouponRequest request, ApiCallback callback) {
        post(PlayCouponResponse.class, "/api/mobile/v1/coupon/iddaa/play", request.toJson(), callback, new HashMap<>(), MyApplication.Companion.getDefaultHeaders());
    }

    @Override
    public void getSportBookLeagues(ApiCallback callback) {
        get(SportBookLeagueResponse.class, "/api/mobile/v1/velderio/competitions", null, new HashMap<>(), callback);
    }

    /**
     * Shares CancelCouponResponse with deleteCoupon but sends its DELETE to the multi-coupon path
     * with the whole request as body.
     */
    @Override
    public void deleteCoupons(DeleteCouponsRequest request, ApiCallback callback) {
        delete(CancelCouponResponse.class, "/api/mobile/v1/coupon/iddaa/cancel/multi", MyApplication.Companion.getDefaultHeaders(), request.toJson(), callback);
    }

    /**
     * Unlike getLiveScoreMatches, this adds the request's parameters as a query map on the
     * old-matches URL.
     */
    @Override
    public void getLiveScoreOldMatches(LiveScoreOldMatchesRequest request, String sportType, ApiCallback callback) {
        get(LiveScoreMatchesResponse.class, MatchStatisticsUrls.oldSportMatchesUrl(sportType), request.getParameters(), new HashMap<>(), callback);
    }

    @Override
    public void saveCoupon(SaveCouponRequest request, ApiCallback callback) {
        post(SimpleResponse.class, "/api/mobile/v1/coupon/iddaa/save", request.toJson(), callback, new HashMap<>(), MyApplication.Companion.getDefaultHeaders());
    }

    @Override
    public void getBulkEvents(String eventIds, ApiCallback callback) {
        // eventIds is sent unchanged as the single ids query value, so any list formatting must
        // already be applied by the caller.
        HashMap<String, Object> queryMap = new HashMap();
        queryMap.put("ids", eventIds);
        get(BulkEventsResponse.class, "/api/mobile/v1/velderio/events", queryMap, new HashMap<>(), callback);
    }

    @Override
    public void createPlayByCodeCoupon(PlayCouponRequest request, ApiCallback callback) {
        post(SimpleResponse.class, "/api/mobile/v1/play-by-code/create-coupon", request.toJson(), callback, new HashMap<>(), MyApplication.Companion.getDefaultHeaders());
    }

    @Override
    public void getMissingPlayers(int matchId, ApiCallback callback) {
        get(MissingPlayerResponse.class, new MatchStatisticsUrls().missingPlayersUrl(matchId), null, new HashMap<>(), callback);
    }

    /**
     * The filter becomes the type query parameter, and the fresh empty header map means no default
     * headers are sent.
     */
    @Override
    public void getLeftMenu(String filter, ApiCallback callback) {
        HashMap<String, String> headers = new HashMap<>();
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", filter);
        get(VeldeRioLeftMenuResponse.class, "/api/mobile/v1/velderio/left-menu", params, headers, callback);
    }

    @Override
    public void getDigitalHistory(ApiCallback callback, HashMap parameters) {
        get(DigitalHistoryResponse.class, "/api/mobile/v1/account/history-digital-games", parameters, MyApplication.Companion.getDefaultHeaders(), callback);
    }

    /**
     * Serialises every EventMarketsRequest and joins them into one JSON array string for a single
     * POST.
     */
    @Override
    public void getEventMarkets(ArrayList requests, ApiCallback callback) {
        HashMap<String, Object> queryMap = new HashMap<>();
        ArrayList bodies = new ArrayList<>();
        // Each element must be an EventMarketsRequest, or the cast throws ClassCastException
        // before any request is sent.
        for (int i = 0; i < requests.size(); i++) {
            bodies.add(((EventMarketsRequest) requests.get(i)).toJson());
        }
        // ArrayList.toString wraps the items in brackets and separates them with a comma and a
        // space, so bodies {a} and {b} become [{a}, {b}], and an empty list sends []. The result
        // is a JSON array only if each toJson result is JSON text.
        post(EventsMarketsResponse.class, "/api/mobile/v1/velderio/events/markets", bodies.toString(), callback, queryMap, MyApplication.Companion.getDefaultHeaders());
    }

    @Override
    public void getCouponDetailWithFlag(String couponId, boolean isIxnozo, ApiCallback callback) {
        get(CouponDetailResponse.class, VelderioUrls.iddaaCouponUrl(couponId, isIxnozo), null, MyApplication.Companion.getDefaultHeaders(), callback);
    }

    @Override
    public void getMatchCommentariesAlt(int matchId, ApiCallback callback) {
        get(MatchCommentariesResponse.class, new MatchStatisticsUrls().commentariesUrl(matchId), null, new HashMap<>(), callback);
    }

    /**
     * The popular event maps straight to the Event model, like getSingleEvent, from a fixed path.
     */
    @Override
    public void getPopularEvent(ApiCallback callback) {
        get(Event.class, "/api/mobile/v2/velderio/popular-event", null, new HashMap<>(), callback);
    }

    /**
     * EventListRequest builds the whole URL, so no query map is passed.
     */
    @Override
    public void getEventList(EventListRequest request, ApiCallback callback) {
        get(EventListResponse.class, request.getUrl(), null, new HashMap<>(), callback);
    }

    /**
     * popupDetailUrl places the id in the URL, and default headers are attached.
     */
    @Override
    public void getPopupDetail(String id, ApiCallback callback) {
        get(PopupDetailResponse.class, PopupUrls.popupDetailUrl(id), null, MyApplication.Companion.getDefaultHeaders(), callback);
    }

    /**
     * The member's pool (spor-toto) coupons of a status between two dates.
     */
    @Override
    public void getWelbeZoCoupons(WelbeZoCouponsListRequest request, ApiCallback callback) {
        get(WelbeZoCouponsListResponse.class, "/api/mobile/v1/coupon/spor-toto/list", request.getParameters(), MyApplication.Companion.getDefaultHeaders(), callback);
    }

    /**
     * The detail URL comes entirely from the request, with default headers as for the list call
     * above.
     */
    @Override
    public void getWelbeZoCouponDetail(WelbeZoCouponDetailRequest request, ApiCallback callback) {
        get(WelbeZoCouponResponse.class, request.getUrl(), null, MyApplication.Companion.getDefaultHeaders(), callback);
    }
}
