/*
 * Drives a coupon confirmation screen: it checks the betslip held by the BetslipManager singleton
 * against limits, submits the play request, and re-validates pending bets until they settle or a
 * retry limit is hit. Results are drawn into the SlipModel and a set of LiveData flags for the
 * view to observe, then the balance is refreshed and the play is tracked. The playResponse field
 * links the steps: onCouponValidated builds it, and handlePending, handlePlayResult,
 * refreshPlayResult and getCouponId read it. Most LiveData fields are created lazily by their
 * getters, so a getter must run before a field is written or handed on directly.
 */
package com.milavo.android.ui.scenes.confirmcoupon;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.milavo.android.MyApplication;
import com.milavo.android.R;
import com.milavo.android.models.Balance;
import com.milavo.android.models.CouponEvent;
import com.milavo.android.models.Event;
import com.milavo.android.models.observables.EventSlipItem;
import com.milavo.android.network.requests.EventMarketsRequest;
import com.milavo.android.network.requests.ShareOnSocialRequest;
import com.milavo.android.network.responses.PlayCouponByCodeResponse;
import com.milavo.android.network.responses.PlayCouponResponse;
import com.milavo.android.network.responses.SimpleResponse;
import com.milavo.android.network.responses.ValidateCouponResponse;

import app.core.base.data.remote.ApiError;
import app.core.base.data.remote.Resource;
import app.core.base.data.source.coupon.CouponsRemoteDataSource;
import app.core.base.data.source.profile.ProfileRemoteDataSource;
import app.core.base.data.source.sportsbook.SportsBookRemoteDataSource;
import app.core.base.ui.common.slip.SlipModel;
import app.core.base.ui.list.coupon.adapter.ItemAdapter;
import app.core.base.ui.list.coupon.adapter.ListItem;
import app.core.base.util.DialogHelper;
import app.core.base.util.Settings;
import app.core.base.util.manager.AppContextHolder;
import app.core.base.util.manager.BetslipManager;
import app.core.base.util.manager.CouponRepository;
import app.core.base.util.service.Analytics;
import app.core.base.util.service.AppConfig;
import app.core.base.util.service.BetTracker;
import app.core.base.util.service.CouponAnalytics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

import kotlin.Unit;

public class ConfirmCouponViewModel extends ViewModel {
    /**
     * Remote sources are injected once and never reassigned; balance, bet and coupon calls go
     * through them.
     */
    public final ProfileRemoteDataSource balanceStore;
    public final SportsBookRemoteDataSource betRepository;
    public final CouponsRemoteDataSource couponService;

    /**
     * These flags start null and are created on the first call of their getter; code that passes a
     * flag to another object goes through the getter so the receiver never gets null.
     */
    public MutableLiveData<Boolean> refreshFlag;
    public MutableLiveData<Boolean> loadingFlag;
    public MutableLiveData<Boolean> playEnabledFlag;
    public MutableLiveData<Boolean> playProgressFlag;
    public MutableLiveData<Boolean> betAllowedFlag;
    public MutableLiveData<Boolean> availableFlag;
    public MutableLiveData<Boolean> failFlag;
    public MutableLiveData<Boolean> emptyStateFlag;
    public MutableLiveData<Boolean> successFlag;
    public MutableLiveData<Boolean> networkFlag;
    public MutableLiveData<Boolean> slipVisibleFlag;
    public MutableLiveData<Boolean> firstStepFlag;
    public MutableLiveData<Boolean> secondStepFlag;
    public MutableLiveData<Boolean> thirdStepFlag;
    public MutableLiveData<Boolean> playStepFlag;
    public MutableLiveData<Resource<PlayCouponResponse>> playResultLiveData;
    /**
     * Unlike the other LiveData fields, this one is created eagerly, so playWithBalance can post
     * to it without a getter call.
     */
    public MutableLiveData<Resource<PlayCouponByCodeResponse>> playCouponByCodeResult = new MutableLiveData<>();
    public MutableLiveData<Resource<ValidateCouponResponse>> validateResult;
    public MutableLiveData<Resource<Balance>> balanceResult;
    public MutableLiveData<String> errorMessage;
    public MutableLiveData<Resource<SimpleResponse>> shareResult;
    public MutableLiveData<Resource<SimpleResponse>> playResult;
    /**
     * Built once by getEventSlipItem and reused; applyEventsToSlip relies on that getter.
     */
    public EventSlipItem eventSlipItem;
    public ItemAdapter<ListItem> eventItems;
    public final SlipModel slipModel;
    /**
     * Replaced by onCouponValidated on each validation round; other methods read it and treat null
     * as no result.
     */
    public PlayCouponResponse playResponse;
    public Balance balance;

    /**
     * The slip balance is seeded only for a logged-in user; otherwise SlipModel keeps whatever
     * balance it starts with.
     */
    public ConfirmCouponViewModel(SportsBookRemoteDataSource veldeRioRemoteDataSource,
            ProfileRemoteDataSource profileRemoteDataSource,
            CouponsRemoteDataSource couponRemoteDataSource) {
        betRepository = veldeRioRemoteDataSource;
        balanceStore = profileRemoteDataSource;
        couponService = couponRemoteDataSource;
        slipModel = new SlipModel();
        if (MyApplication.isLoggedIn()) {
            slipModel.setBalance(MyApplication.user.getBalance());
        }
    }

    public LiveData<Resource<SimpleResponse>> getShareResult() {
        if (shareResult == null) {
            shareResult = new MutableLiveData<>();
        }
        return shareResult;
    }

    public LiveData<String> getErrorMessage() {
        if (errorMessage == null) {
            errorMessage = new MutableLiveData<>();
        }
        return errorMessage;
    }

    /**
     * Falls back to false when the setting has no value for the key.
     */
    public final boolean isShareOnSocialEnabled() {
        return Settings.Companion.getInstance().getBoolean("SHARE_ON_COUPON_SOCIAL", false);
    }

    public LiveData<Boolean> getLoadingFlag() {
        if (loadingFlag == null) {
            loadingFlag = new MutableLiveData<>();
        }
        return loadingFlag;
    }

    public LiveData<Resource<SimpleResponse>> getPlayResult() {
        if (playResult == null) {
            playResult = new MutableLiveData<>();
        }
        return playResult;
    }

    public LiveData<Boolean> getEmptyStateFlag() {
        if (emptyStateFlag == null) {
            emptyStateFlag = new MutableLiveData<>();
        }
        return emptyStateFlag;
    }

    public LiveData<Boolean> getCouponLiveFlag() {
        return BetslipManager.getInstance().getLiveCouponFlag();
    }

    public MutableLiveData<Resource<ValidateCouponResponse>> getValidateResult() {
        if (validateResult == null) {
            validateResult = new MutableLiveData<>();
        }
        return validateResult;
    }

    public SlipModel getSlipModel() {
        return slipModel;
    }

    public void clearSlip() {
        slipModel.clear();
    }

    /**
     * The list fills only when the adapter exists and the manager holds at least one event;
     * otherwise the adapter is cleared and the empty state is shown. For example, with no adapter
     * yet, the empty state appears even if events exist.
     */
    public void refreshEvents() {
        ArrayList<CouponEvent> eventList = null;
        if (eventItems != null && BetslipManager.getInstance().events.size() > 0) {
            eventList = getSortedCouponEvents();
        }
        if (eventList != null && eventList.size() > 0) {
            eventItems.setItems(toEventItems(eventList));
            slipModel.setEmptyStateVisibility(View.GONE);
            slipModel.setContentVisibility(View.VISIBLE);
        } else {
            if (eventItems != null) {
                eventItems.clear();
            }
            slipModel.setEmptyStateVisibility(View.VISIBLE);
            slipModel.setContentVisibility(View.GONE);
        }
    }

    /**
     * A null coupon state counts as invalid, as do failed and late states.
     */
    public boolean isCouponValid() {
        return slipModel.getCouponState() != null && !slipModel.getCouponState().isFail()
                && !slipModel.getCouponState().isLate();
    }

    /**
     * The checks run in order and each failure overwrites the message, so the price message
     * outranks the event-count one, which outranks the minimum-events one. For example, minMbs 3
     * with 1 event formats 2 into the message, but a total below the minimum price replaces it.
     */
    @SuppressLint("StringFormatInvalid")
    public void onPlayClicked() {
        String errorMessage = null;
        if (!BetslipManager.getInstance().hasMinMbs()) {
            int minMBS = BetslipManager.getInstance().minMbs - BetslipManager.getInstance().events.size();
            errorMessage = String.format(MyApplication.getAppContext().getString(R.string.msg_coupon_play_min_mbs),
                    minMBS);
        }
        if (BetslipManager.getInstance().events.size() <= 0) {
            errorMessage = MyApplication.getAppContext().getString(R.string.msg_coupon_play_min_event);
        }
        int minPrice = AppConfig.INSTANCE.getConfig().getMinPrice();
        // intValue truncates the total, so a total of 4.99 against a minimum of 5 compares 4 < 5
        // and is rejected.
        if (BetslipManager.getInstance().getTotalPrice().intValue() < minPrice) {
            errorMessage = String.format(MyApplication.getAppContext().getString(R.string.msg_coupon_play_min_price),
                    minPrice);
        }
        if (errorMessage != null) {
            DialogHelper.showMessage(MyApplication.getAppContext(), null, errorMessage, "BAĞLA");
            return;
        }
        // Only reached when every check passed; the current progress flag and bet source are
        // handed to submitPlay.
        submitPlay(playProgressFlag, betRepository);
    }

    /**
     * Sends the same play request as submitPlay, but through the coupon source, with the result
     * posted to playCouponByCodeResult.
     */
    public void playWithBalance() {
        couponService.playCouponByCode(BetslipManager.getInstance().getPlayRequest(), playCouponByCodeResult);
    }

    /**
     * One request per betslip event, pairing its event and market ids; the callback passes the
     * returned events to applyEventsToSlip.
     */
    public void requestEventMarkets() {
        ArrayList<EventMarketsRequest> requests = new ArrayList<>();
        for (CouponEvent event : (Collection<CouponEvent>) BetslipManager.getInstance().events.values()) {
            requests.add(new EventMarketsRequest(event.eventID, event.marketID));
        }
        couponService.getEventMarkets(requests, result -> handleEventsResponse(result));
    }

    /**
     * Returns null to satisfy the Kotlin Unit callback type; the result data is cast to a list of
     * events, and a null list is ignored downstream.
     */
    private Unit handleEventsResponse(Resource result) {
        applyEventsToSlip((ArrayList<Event>) result.data);
        return null;
    }

    /**
     * Uses getCouponId, so a request made before any play result carries an empty coupon id.
     */
    public void shareCoupon(String phoneNumber) {
        ShareOnSocialRequest request = new ShareOnSocialRequest(phoneNumber);
        couponService.shareOnSocial(getCouponId(), request, (result) -> handleShareResult(phoneNumber, result));
    }

    /**
     * Writes playResult and errorMessage directly, so getPlayResult and getErrorMessage must have
     * been called before the callback arrives. On success the message comes from the response
     * body, otherwise from the error.
     */
    private Unit handleShareResult(String phoneNumber, Resource result) {
        if (phoneNumber == null) {
            playResult.setValue(result);
        } else {
            String message = result.status == Resource.Status.SUCCESS ?
                    ((SimpleResponse) result.data).message :
                    result.error.getMessage();
            errorMessage.setValue(message);
        }
        return null;
    }

    /**
     * Event ids for the sport come from the manager as one string, and the bets response is posted
     * into the share-result LiveData.
     */
    public void loadEventBets(String sportId) {
        String eventIds = BetslipManager.getInstance().getEventIds(sportId);
        betRepository.getEventBets(eventIds, (MutableLiveData) getShareResult());
    }

    /**
     * With pending bets, control goes to the validation loop; otherwise the spinner stops and the
     * stored playResponse is shown, tracked and followed by a balance refresh. The cast works
     * because the getter always creates a MutableLiveData.
     */
    public void handlePlayResult() {
        if (BetslipManager.getInstance().hasPending()) {
            handlePending();
        } else {
            ((MutableLiveData<Boolean>) getPlayProgressFlag()).setValue(false);
            showPlayResult(playResponse);
            trackSuccessfulPlay(playResponse);
            publishBalance();
        }
    }

    /**
     * Stops loading and clears the previous result before the error is drawn, so an old result
     * does not stay on screen.
     */
    public void showError(ApiError error) {
        slipModel.setLoading(false);
        slipModel.resetResult();
        slipModel.showError(error, getSlipVisibleFlag());
    }

    /**
     * Same reset as showError, but the slip is told about the refresh flag instead of the visible
     * flag.
     */
    public final void showGeneralError() {
        slipModel.setLoading(false);
        slipModel.resetResult();
        slipModel.showGeneralError(getRefreshFlag());
    }

    /**
     * The repository hears of a played coupon only when at least one bet succeeded; the share
     * option follows the setting.
     */
    public final void showPlayResult(PlayCouponResponse response) {
        if (response.successCount > 0) {
            CouponRepository.getInstance().onCouponPlayed();
        }
        slipModel.resetResult();
        slipModel.showPlayResult(
                response, getPlayEnabledFlag(), getRefreshFlag(),
                getLoadingFlag(), getSuccessFlag(), getBetAllowedFlag(),
                getAvailableFlag(), getSlipVisibleFlag(), isShareOnSocialEnabled()
        );
    }

    /**
     * Re-draws the stored response with sharing forced on, whatever the setting says.
     */
    public void refreshPlayResult() {
        slipModel.resetResult();
        slipModel.showPlayResult(
                playResponse, getPlayEnabledFlag(), getRefreshFlag(),
                getLoadingFlag(), getSuccessFlag(), getBetAllowedFlag(),
                getAvailableFlag(), getSlipVisibleFlag(), true
        );
    }

    /**
     * Nothing is logged for a null response or zero successes; with no social info the coupon id
     * sent is empty.
     */
    public void trackSuccessfulPlay(PlayCouponResponse response) {
        if (response != null && response.successCount > 0) {
            Analytics.getInstance().logCouponsPlayed(response.successCount);
            CouponAnalytics.INSTANCE.trackCouponPlayed(false,
                    response.socialInfo != null ? response.socialInfo.couponId : "", response.successCount);
        }
    }

    public final void submitPlay(
            MutableLiveData<Boolean> playProgressFlag,
            SportsBookRemoteDataSource betRepository
    ) {
        // The progress flag goes true before the request so the view shows progress while the call
        // runs.
        playProgressFlag.setValue(true);
        betRepository.playCoupon(BetslipManager.getInstance().getPlayRequest(), getPlayResultLiveData());
        Analytics.getInstance().trackEvent("kupon-yap", "hemen-oyna", "onay");
        Analytics.getInstance().logEvent("kupon_onay_click_hemen_oyna");
        BetTracker.INSTANCE.trackPlayClick();
    }

    /**
     * A null list is ignored. Otherwise the shared context gets the new events before the list is
     * rebuilt, so the rebuilt items see updated data, then the binding is notified and the slip
     * item lays itself out again.
     */
    public final void applyEventsToSlip(ArrayList<Event> result) {
        if (result != null) {
            if (BetslipManager.getInstance().events != null) {
                AppContextHolder.getInstance().updateEvents(result);
                refreshEvents();
                // data binding property id
                getSlipModel().notifyPropertyChanged(135);
                getEventSlipItem().setLayoutData();
            }
        }
    }

    /**
     * Copies the validation fields into a fresh play response so the same rendering path serves
     * both play and validation.
     */
    public void onCouponValidated(ValidateCouponResponse response) {
        playResponse = new PlayCouponResponse();
        playResponse.pendingCount = response.pendingCount;
        playResponse.successCount = response.successCount;
        playResponse.errors = response.errors;
        playResponse.errorCount = response.errorCount;
        playResponse.liveBetGroupID = response.liveBetGroupId;
        playResponse.socialInfo = response.socialInfo;
        playResponse.info = response.info;
        // The round is retried when info is present or the bets are purely pending. For example,
        // pending 2, success 0, errors 0 with a retry count of 1 goes back to handlePending, while
        // pending 1 with success 1 falls through and shows the result. This method only reads the
        // retry count.
        if ((playResponse.info != null && playResponse.info.size() > 0)
                || (playResponse.pendingCount > 0 && playResponse.successCount == 0 && playResponse.errorCount == 0)) {
            if (BetslipManager.getInstance().pendingRetryCount < 3) {
                handlePending();
                return;
            } else {
                showGeneralError();
                return;
            }
        }
        // Loading stops before either branch draws; only the first error is shown.
        getSlipModel().setLoading(false);
        if (playResponse.errors != null && playResponse.errors.size() > 0) {
            showError(playResponse.errors.get(0));
        } else {
            showPlayResult(playResponse);
        }
        // The balance refresh and tracking run after both the error and the result branch.
        publishBalance();
        trackSuccessfulPlay(playResponse);
    }

    /**
     * The default error applies when there is no response, or when there are neither pending bets
     * nor errors.
     */
    public final void handlePending() {
        ApiError error = new ApiError("Naməlum xəta baş verib.", "-1", null, null);
        if (playResponse != null) {
            if (playResponse.pendingCount > 0) {
                String liveBetGroupID = playResponse.liveBetGroupID;
                if (liveBetGroupID != null) {
                    // Writes into the validateResult field, which stays null until
                    // getValidateResult has been called.
                    betRepository.validateCoupon(liveBetGroupID, validateResult);
                    return;
                } else {
                    // Pending bets without a group id cannot be validated, so the general error is
                    // shown instead.
                    showGeneralError();
                    return;
                }
            } else if (playResponse.errors != null && playResponse.errors.size() > 0) {
                error = playResponse.errors.get(0);
            }
        }
        showError(error);
    }

    public void publishBalance() {
        // The getter makes sure the LiveData exists before the profile source posts into it.
        balanceStore.getBalance((MutableLiveData) getBalanceResult());
    }

    /**
     * Each call rebuilds the items from the manager, not just the first one.
     */
    public ItemAdapter<ListItem> getEventItems() {
        if (eventItems == null) {
            eventItems = new ItemAdapter<>();
        }
        refreshEvents();
        return eventItems;
    }

    public LiveData<Boolean> getSuccessFlag() {
        if (successFlag == null) {
            successFlag = new MutableLiveData<>();
        }
        return successFlag;
    }

    public LiveData<Resource<Balance>> getBalanceResult() {
        if (balanceResult == null) {
            balanceResult = new MutableLiveData<>();
        }
        return balanceResult;
    }

    public LiveData<Boolean> getNetworkFlag() {
        if (networkFlag == null) {
            networkFlag = new MutableLiveData<>();
        }
        return networkFlag;
    }

    public LiveData<Boolean> getBalanceEnabled() {
        return BetslipManager.getInstance().getBalanceEnabled();
    }

    /**
     * Every item shares the same playStepFlag field object, so one update reaches all event rows.
     */
    public final ArrayList<ListItem> toEventItems(ArrayList<CouponEvent> couponEvents) {
        ArrayList<ListItem> eventItems = new ArrayList<>();
        for (CouponEvent event : couponEvents) {
            eventItems.add(new app.core.base.ui.list.coupon.item.CouponEventItem(event, playStepFlag));
        }
        return eventItems;
    }

    /**
     * Sorted by the date each event was added, oldest first; Collections.sort is stable, so events
     * with equal dates keep the map's iteration order.
     */
    public final ArrayList<CouponEvent> getSortedCouponEvents() {
        ArrayList<CouponEvent> couponEvents = new ArrayList<>();
        for (CouponEvent event : (Collection<CouponEvent>) BetslipManager.getInstance().events.values()) {
            couponEvents.add(event);
        }
        Collections.sort(couponEvents,
                (eoA, eoB) -> eoA.addedDate.compareTo(eoB.addedDate));
        return couponEvents;
    }

    /**
     * An empty string stands for no coupon id whenever the response, its social info or the id is
     * missing.
     */
    public String getCouponId() {
        if (playResponse != null && playResponse.socialInfo != null && playResponse.socialInfo.couponId != null) {
            return playResponse.socialInfo.couponId;
        }
        return "";
    }

    /**
     * Built once using the getters, so all six flags passed are non-null; the constructor takes
     * them in the order first, empty, third, network, fail, second.
     */
    public EventSlipItem getEventSlipItem() {
        if (eventSlipItem == null)
            eventSlipItem = new EventSlipItem((MutableLiveData) getFirstStepFlag(), (MutableLiveData) getEmptyStateFlag(),
                    (MutableLiveData) getThirdStepFlag(), (MutableLiveData) getNetworkFlag(),
                    (MutableLiveData) getFailFlag(), (MutableLiveData) getSecondStepFlag());
        return eventSlipItem;
    }

    public LiveData<Boolean> getSlipVisibleFlag() {
        if (slipVisibleFlag == null) {
            slipVisibleFlag = new MutableLiveData<>();
        }
        return slipVisibleFlag;
    }

    public LiveData<Boolean> getRefreshFlag() {
        if (refreshFlag == null) {
            refreshFlag = new MutableLiveData<>();
        }
        return refreshFlag;
    }

    public LiveData<Boolean> getPlayEnabledFlag() {
        if (playEnabledFlag == null) {
            playEnabledFlag = new MutableLiveData<>();
        }
        return playEnabledFlag;
    }

    public LiveData<Boolean> getFailFlag() {
        if (failFlag == null) {
            failFlag = new MutableLiveData<>();
        }
        return failFlag;
    }

    public LiveData<Boolean> getAvailableFlag() {
        if (availableFlag == null) {
            availableFlag = new MutableLiveData<>();
        }
        return availableFlag;
    }

    public LiveData<Boolean> getBetAllowedFlag() {
        if (betAllowedFlag == null) {
            betAllowedFlag = new MutableLiveData<>();
        }
        return betAllowedFlag;
    }

    public LiveData<Boolean> getFirstStepFlag() {
        if (firstStepFlag == null)
            firstStepFlag = new MutableLiveData<>();
        return firstStepFlag;
    }

    public LiveData<Boolean> getSecondStepFlag() {
        if (secondStepFlag == null)
            secondStepFlag = new MutableLiveData<>();
        return secondStepFlag;
    }

    /**
     * Returned as a mutable type because submitPlay hands it to the bet source to post the play
     * result.
     */
    public MutableLiveData<Resource<PlayCouponResponse>> getPlayResultLiveData() {
        if (playResultLiveData == null)
            playResultLiveData = new MutableLiveData<>();
        return playResultLiveData;
    }

    public LiveData<Boolean> getPlayProgressFlag() {
        if (playProgressFlag == null)
            playProgressFlag = new MutableLiveData<>();
        return playProgressFlag;
    }

    public LiveData<Boolean> getPlayStepFlag() {
        if (playStepFlag == null)
            playStepFlag = new MutableLiveData<>();
        return playStepFlag;
    }

    public LiveData<Boolean> getThirdStepFlag() {
        if (thirdStepFlag == null)
            thirdStepFlag = new MutableLiveData<>();
        return thirdStepFlag;
    }
}
