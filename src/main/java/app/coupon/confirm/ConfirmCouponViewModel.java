/*
 * Drives the coupon confirmation screen: it checks the slip held by CouponManager, sends the play
 * request, and turns the server's validation answer into a success, pending or failure item on
 * CouponSlipState. Results arrive through LiveData holders that their getters create lazily, so a
 * screen and a service that both call a getter meet on the same instance. A validation answer that
 * is still pending leads to delayed polls of the live bet group, capped through CouponManager's
 * selectionCount, before the pending view is shown. After a finished play the balance is fetched
 * again and analytics are sent. playResponse is the shared state read by confirm, share, reload
 * and polling.
 */
package app.coupon.confirm;

import app.list.MRecycleAdapter;

import android.os.Handler;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.milavo.android.MyApplication;
import com.milavo.android.models.Balance;
import com.milavo.android.models.CouponEvent;
import com.milavo.android.models.observables.EventSlipItem;
import com.milavo.domain.util.Resource;
import com.milavo.domain.model.ServiceErrorModel;
import com.milavo.android.network.requests.EventMarketsRequest;
import com.milavo.android.network.requests.ShareOnSocialRequest;
import com.milavo.android.network.responses.PlayCouponResponse;
import com.milavo.android.network.responses.SimpleResponse;
import com.milavo.android.network.responses.ValidateCouponResponse;
import com.milavo.android.ui.views.list.models.CouponEventListRow;
import com.milavo.android.utils.PopupDisplay;
import com.milavo.android.utils.Prefs;
import com.milavo.android.utils.helpers.AnalyticsTracker;
import com.milavo.android.utils.helpers.GoogleAnalyticsTracker;
import com.milavo.android.utils.helpers.AppConfigHelper;
import com.milavo.android.utils.helpers.ScreenTracker;
import com.milavo.android.utils.helpers.UserDataCache;
import com.milavo.android.utils.manager.CouponManager;
import com.milavo.android.utils.manager.MNotificationManager;
import com.milavo.android.utils.manager.VeldeRioManager;
import com.milavo.domain.model.SmartBeeEventType;
import com.milavo.presentation.base.BaseViewModel;

import app.coupon3.CouponService;

import app.coupon2.CouponsRemoteDataSource;

import app.user.remote.ProfileRemoteDataSource;

import app.events.credentials.SmartBeeTracker;

import app.push.SessionManager;

import app.resources3.LayoutIds;

import dagger.hilt.android.lifecycle.HiltViewModel;

import java.util.ArrayList;
import java.util.Collections;

import javax.inject.Inject;

/**
 * View model of the coupon confirmation screen.
 */
@HiltViewModel
public class ConfirmCouponViewModel extends BaseViewModel {

    // ---- Dependencies (injected) ----
    public final CouponService  playCouponUseCase;
    /**
     * Its getUserBalance posts the member's balance into resultNavigationState, which both
     * refreshBalance and sendConfirmEvent use.
     */
    public final ProfileRemoteDataSource slipRepository;
    /**
     * Fetches event markets for the slip and shares the played coupon; both answers come back
     * through callbacks.
     */
    public final CouponsRemoteDataSource  eventRepository;
    /**
     * Receives an ADD_COUPON event from showPlayResult when at least one coupon succeeded.
     */
    public final SmartBeeTracker    shareService;

    // ---- State holders ----
    public final CouponSlipState slipState;
    /**
     * Built in onValidateResponse from the validation answer and read later by onConfirmClicked,
     * reloadResult, schedulePendingPoll and getCouponId; it is null until the first validation
     * answer arrives.
     */
    public PlayCouponResponse playResponse;
    /**
     * Created on the first getEventListAdapter call; until then refreshCouponList shows the empty
     * state.
     */
    public MRecycleAdapter eventListAdapter;
    public Balance balance;
    public EventSlipItem eventSlipItem;
    
    // ---- LiveData fields ----
    public MutableLiveData playRequest;
    public MutableLiveData progressVisible;
    public MutableLiveData balanceText;
    public MutableLiveData pendingCoupon;
    public MutableLiveData eventsCount;
    public MutableLiveData successCount;
    public MutableLiveData errorMessage;
    public MutableLiveData toastMessage;
    public MutableLiveData shareEnabled;
    public MutableLiveData couponFooter;
    public MutableLiveData successTitle;
    public MutableLiveData warningState;
    public MutableLiveData changeVisible;
    public MutableLiveData winningStatus;
    public MutableLiveData stakeSummary;
    public MutableLiveData loadingState;
    public MutableLiveData inputEnabled;
    public MutableLiveData couponDetails;
    public MutableLiveData couponSummary;
    public MutableLiveData confirmState;
    public MutableLiveData successCountRequest;
    public MutableLiveData resultNavigation;
    public MutableLiveData resultNavigationState;

    /**
     * The slip state is created here, and the member's balance is copied into it only when a
     * session is logged in; otherwise the slip balance stays null.
     */
    @Inject
    public ConfirmCouponViewModel(
            CouponService playCouponUseCase,
            ProfileRemoteDataSource slipRepository,
            CouponsRemoteDataSource eventRepository,
            SmartBeeTracker shareService) {
        this.playCouponUseCase = playCouponUseCase;
        this.slipRepository    = slipRepository;
        this.eventRepository   = eventRepository;
        this.shareService      = shareService;
        this.slipState         = new CouponSlipState();

        if (SessionManager.isLoggedIn()) {
            slipState.setBalance(SessionManager.INSTANCE.getMember().getBalance());
        }
    }

    // ================================================================
    // LiveData getters
    // ================================================================

    public LiveData getResultNavigation() {
        // Each holder getter below creates its MutableLiveData on the first call and returns the
        // same object after that, so whoever observes and whoever posts must go through the getter
        // to share one instance.
        if (resultNavigation == null) {
            resultNavigation = new MutableLiveData();
        }
        return resultNavigation;
    }

    public MutableLiveData<Resource<PlayCouponResponse>> getPlayRequest() {
        if (playRequest == null) {
            playRequest = new MutableLiveData();
        }
        return playRequest;
    }

    public LiveData<Boolean> getProgressVisible() {
        if (progressVisible == null) {
            progressVisible = new MutableLiveData();
        }
        return progressVisible;
    }

    public LiveData getErrorMessage() {
        if (errorMessage == null) {
            errorMessage = new MutableLiveData();
        }
        return errorMessage;
    }

    public LiveData getBalanceText() {
        if (balanceText == null) {
            balanceText = new MutableLiveData();
        }
        return balanceText;
    }

    /**
     * Holds the save-coupon answer that fetchBetDetails hands to CouponService.
     */
    public LiveData<Resource<SimpleResponse>> getInputEnabled() {
        if (inputEnabled == null) {
            inputEnabled = new MutableLiveData<>();
        }
        return inputEnabled;
    }


    public LiveData getLoadingState() {
        if (loadingState == null) {
            loadingState = new MutableLiveData();
        }
        return loadingState;
    }

    public LiveData<String> getToastMessage() {
        if (toastMessage == null) {
            toastMessage = new MutableLiveData();
        }
        return toastMessage;
    }

    public LiveData getShareEnabled() {
        if (shareEnabled == null) {
            shareEnabled = new MutableLiveData();
        }
        return shareEnabled;
    }

    public LiveData<Resource> getConfirmState() {
        if (confirmState == null) {
            confirmState = new MutableLiveData();
        }
        return confirmState;
    }

    public LiveData getEventsCount() {
        if (eventsCount == null) {
            eventsCount = new MutableLiveData();
        }
        return eventsCount;
    }

    /**
     * Returns CouponManager's betting-started LiveData rather than a holder owned by this view
     * model.
     */
    public LiveData getBalanceData() {
        return CouponManager.getInstance().getBettingStartedLiveData();
    }

    /**
     * Receives the live bet group details requested by each delayed poll in schedulePendingPoll.
     */
    public MutableLiveData<Resource<ValidateCouponResponse>> getCouponSummary() {
        if(couponSummary==null){
            couponSummary = new MutableLiveData();
        }
        return couponSummary;
    }

    public CouponSlipState getSlipState() {
        return slipState;
    }

    /**
     * Only clears the submitting flag; the success item that is shown stays in place.
     */
    public void resetSlipState() {
        slipState.clearSubmitting();
    }

    /**
     * Rebuilds the list from CouponManager's events, oldest added first, and switches visibility:
     * with no adapter or no events the list is cleared and the empty state shown.
     */
    public void refreshCouponList() {
        ArrayList<CouponEvent> events = null;

        if (eventListAdapter != null && CouponManager.getInstance().couponEvents.size() > 0) {
            events = getSortedEvents();
        }

        if (events == null || events.size() <= 0) {
            if (eventListAdapter != null) {
                eventListAdapter.clearList();
            }
            slipState.setEmptyStateVisibility(View.VISIBLE);
            slipState.setContentVisibility(View.GONE);
        } else {
            // Reached only with a non-empty list, which in turn needs a non-null adapter, so
            // setList never runs on a missing adapter.
            eventListAdapter.setList(toEventRows(events));
            slipState.setEmptyStateVisibility(View.GONE);
            slipState.setContentVisibility(View.VISIBLE);
        }
    }

    // ================================================================
    // Validate + Play
    // ================================================================

    public boolean hasValidSuccessItem() {
        // True only when a result item exists and it is neither a failure nor late.
        return slipState.getSuccessItem() != null
                && !slipState.getSuccessItem().isFail()
                && !slipState.getSuccessItem().isLate();
    }

    /**
     * Builds at most one blocking message; later checks overwrite earlier ones, so the minimum
     * stake message wins over the empty message, which wins over the missing events count.
     */
    public void checkCouponAndPlay() {
        String message = null;

        if (!CouponManager.getInstance().isFull()) {
            // Example: maxSelections 5 with 3 events puts 2 into the missing events message.
            int unfilled = CouponManager.getInstance().maxSelections
                    - CouponManager.getInstance().couponEvents.size();
            message = String.format(
                    MyApplication.Companion.getContext().getString(LayoutIds.coupon_missing_events),
                    unfilled);
        }

        if (CouponManager.getInstance().couponEvents.size() <= 0) {
            message = MyApplication.Companion.getContext().getString(LayoutIds.coupon_empty);
        }

        int minPrice = AppConfigHelper.Companion.getCoupon().getMinPrice();
        if (CouponManager.getInstance().getTotalStake() < minPrice) {
            message = String.format(
                    MyApplication.Companion.getContext().getString(LayoutIds.coupon_min_price),
                    minPrice);
        }

        // Any message stops the play and is shown in a popup instead.
        if (message != null) {
            PopupDisplay.showTitledPopup(
                    MyApplication.Companion.getContext(), null, message, "BAĞLA");
            return;
        }

        // Only a slip that passed all three checks reaches the play request.
        placeCouponWith(playCouponUseCase);
    }

    public void refreshBalance() {
        // The member's balance is fetched again and posted to resultNavigationState, whose observer
        // shows it on the slip.
        slipRepository.getUserBalance((MutableLiveData) getResultNavigationState());
    }

    public void fetchEventMarkets() {
        // One markets request per coupon event, in the iteration order of CouponManager's events.
        ArrayList<EventMarketsRequest> requests = new ArrayList<>();

        for (CouponEvent event : CouponManager.getInstance().couponEvents.values()) {
            requests.add(new EventMarketsRequest(event.eventID, event.marketType, event.marketSubType));
        }

        // The callback unwraps the Resource data and hands it to applyEvents, which ignores a null
        // list.
        eventRepository.getEventsMarkets((ArrayList) requests, result -> {
            applyEvents((ArrayList) ((Resource) result).getData());
            return null;
        });
    }

    /**
     * With a null text the result goes to the confirm state,
     * otherwise its message goes to the toast message.
     */
    public void shareOnSocial(String text) {
        ShareOnSocialRequest body = new ShareOnSocialRequest(text);
        // The coupon id comes from the last play answer's social info, or is an empty string when
        // there is none.
        eventRepository.shareCoupon(getCouponId(), body, result -> {
            Resource resource = (Resource) result;
            if (text == null) {
                confirmState.setValue(resource);
            } else {
                // On success the server's message is shown, otherwise the error model's message.
                String message = resource.getStatus() == Resource.Status.SUCCESS
                        ? ((SimpleResponse) resource.getData()).message
                        : resource.getErrorModel().getMessage();
                toastMessage.setValue(message);
            }
            return null;
        });
    }

    /**
     * Builds a save-coupon request for the given event id and sends the answer to the inputEnabled
     * holder.
     */
    public void fetchBetDetails(String eventId) {
        playCouponUseCase.saveCoupon(
                CouponManager.getInstance().createSaveCouponRequest(eventId),
                (MutableLiveData) getInputEnabled()
        );
    }

    /**
     * With pre-match events the stored play answer goes down the polling path; otherwise progress
     * is hidden and the stored answer is shown, tracked and followed by a balance refresh, in that
     * order.
     */
    public void onConfirmClicked() {
        if (CouponManager.getInstance().getHasPreMatchEvents()) {
            schedulePendingPoll();
        } else {
            ((MutableLiveData) getProgressVisible()).setValue(Boolean.FALSE);
            showPlayResult(playResponse);
            trackPlayedCoupon(playResponse);
            sendConfirmEvent();
        }
    }

    /**
     * Records the fail screen, clears pending, marks submitting and replaces the success item with
     * a failure item built from the given error.
     */
    public void showFailedCoupon(ServiceErrorModel error) {
        ScreenTracker.INSTANCE.trackScreenName(
                ScreenTracker.ScreenName.COUPON_CONFIRM_FAIL.getScreenName());
        slipState.setPending(false);
        slipState.startSubmitting();
        slipState.showFailure(error, getCouponFooter(), getStakeSummary());
    }

    // ================================================================
    // Result handling
    // ================================================================

    /** Handles the server's validation response – updates {@link CouponSlipState}. */
    public void onValidateResponse(ValidateCouponResponse response) {
        // Copies the validation answer into a fresh PlayCouponResponse so later steps read one
        // shape; betDelay is not among the copied fields.
        playResponse = new PlayCouponResponse();
        playResponse.pendingCount = response.pendingCount;
        playResponse.successCount = response.successCount;
        playResponse.errors       = response.errors;
        playResponse.errorCount   = response.errorCount;
        playResponse.liveBetGroupID = response.liveBetGroupId;
        playResponse.socialInfo   = response.socialInfo;
        playResponse.info         = response.info;

        // A poll is needed when the answer carries info entries, or when everything is still
        // pending: pending 2, success 0, error 0 polls, while pending 2, success 1 shows the
        // result.
        boolean needsPoll = response.info != null && response.info.size() > 0;
        needsPoll = needsPoll
                || (playResponse.pendingCount > 0
                    && playResponse.successCount == 0
                    && playResponse.errorCount == 0);

        if (needsPoll) {
            // Polls continue while selectionCount is below 3; each fired poll raises it by one, so
            // at 3 the pending view is shown instead.
            if (CouponManager.getInstance().selectionCount < 3) {
                schedulePendingPoll();
            } else {
                showPendingCoupon();
            }
        } else {
            slipState.setPending(false);

            if (playResponse.errors != null) {
                showPlayResult(playResponse);
            } else {
                showPlayResult(playResponse);
            }

            // The balance refresh and analytics run only for a finished answer, not while polling.
            sendConfirmEvent();
            trackPlayedCoupon(playResponse);
        }
    }

    // ================================================================
    // Share / analytics
    // ================================================================

    public void sendConfirmEvent() {
        // The member's balance is fetched afresh (a played coupon has changed it) and goes to
        // resultNavigationState, which is created on first use.
        UserDataCache.Companion.resetBalance();
        slipRepository.getUserBalance((MutableLiveData) getResultNavigationState());
    }

    /**
     * Creates the adapter once but refreshes its rows on every call.
     */
    public MRecycleAdapter getEventListAdapter() {
        if (eventListAdapter == null) {
            eventListAdapter = new MRecycleAdapter();
        }
        refreshCouponList();
        return eventListAdapter;
    }

    public LiveData getCouponDetails() {
        if (couponDetails == null) {
            couponDetails = new MutableLiveData();
        }
        return couponDetails;
    }

    /**
     * Receives the balance fetched by refreshBalance and sendConfirmEvent.
     */
    public LiveData<Resource<Balance>> getResultNavigationState() {
        if (resultNavigationState == null) {
            resultNavigationState = new MutableLiveData();
        }
        return resultNavigationState;
    }

    public LiveData getPendingCoupon() {
        if (pendingCoupon == null) {
            pendingCoupon = new MutableLiveData();
        }
        return pendingCoupon;
    }

    /**
     * Returns CouponManager's coupon-changed LiveData rather than a holder owned by this view
     * model.
     */
    public LiveData getBalanceSync() {
        return CouponManager.getInstance().getCouponChangedLiveData();
    }

    // ================================================================
    // Helpers
    // ================================================================

    public final void showPendingCoupon() {
        // Records the pending screen, clears the pending flag, marks submitting and shows a
        // pending item that binds only the title and footer.
        ScreenTracker.INSTANCE.trackScreenName(
                ScreenTracker.ScreenName.COUPON_CONFIRM_PENDING.getScreenName());
        slipState.setPending(false);
        slipState.startSubmitting();
        slipState.showPending(getSuccessTitle(), getCouponFooter());
    }

    public final void showPlayResult(PlayCouponResponse result) {
        // The screen name follows a precedence: any success means success, else any pending means
        // pending, else fail; for example success 0 with pending 1 records the pending screen.
        if (result.successCount > 0) {
            ScreenTracker.INSTANCE.trackScreenName(
                    ScreenTracker.ScreenName.COUPON_CONFIRM_SUCCESS.getScreenName());
        } else if (result.pendingCount > 0) {
            ScreenTracker.INSTANCE.trackScreenName(
                    ScreenTracker.ScreenName.COUPON_CONFIRM_PENDING.getScreenName());
        } else {
            ScreenTracker.INSTANCE.trackScreenName(
                    ScreenTracker.ScreenName.COUPON_CONFIRM_FAIL.getScreenName());
        }

        // Only a coupon with at least one success sends the SmartBee event and subscribes to
        // coupon event notifications.
        if (result.successCount > 0) {
            shareService.sendSmartBeeEvent(SmartBeeEventType.ADD_COUPON, null, true);
            MNotificationManager.getInstance().subscribeCouponEvents();
        }

        // Marks submitting, then replaces the success item with one built from the result and the
        // shared holders; the share flag comes from preferences.
        slipState.startSubmitting();
        slipState.showSuccess(result,
                getSuccessCount(), getSuccessTitle(), getShareEnabled(),
                getCouponDetails(), getWinningStatus(), getChangeVisible(),
                getCouponFooter(), getStakeSummary(), isShareOnCouponSocial());
    }

    /**
     * Shows the stored play answer again without screen tracking, SmartBee event or subscription,
     * and always passes true as the share flag.
     */
    public void reloadResult() {
        slipState.startSubmitting();
        slipState.showSuccess(playResponse,
                getSuccessCount(), getSuccessTitle(), getShareEnabled(),
                getCouponDetails(), getWinningStatus(), getChangeVisible(),
                getCouponFooter(), getStakeSummary(), true);
    }

    public void trackPlayedCoupon(PlayCouponResponse response) {
        // A null response is ignored; without socialInfo the coupon id is sent empty.
        if (response != null && response.successCount > 0) {
            GoogleAnalyticsTracker.getInstance().sendSessionEvents(response.successCount);
            AnalyticsTracker.INSTANCE.trackCouponEvents(false,
                    response.socialInfo != null ? response.socialInfo.couponId : "", response.successCount);
        }
    }

    /**
     * Pushes refreshed events to VeldeRioManager, rebuilds the list, then makes the slip binding
     * and the event slip item refresh; it does nothing with a null list or when CouponManager has
     * no event map.
     */
    public final void applyEvents(ArrayList events) {
        if (events == null || CouponManager.getInstance().couponEvents == null) return;

        VeldeRioManager.getInstance().updateEvents(events);
        refreshCouponList();

        // Raises binding id 106, which none of CouponSlipState's own setters raises.
        getSlipState().notifyPropertyChanged(106);
        getEventSlipItem().setLayoutData();
    }

    /** Polls the live bet group again after a delay while the coupon is pending, otherwise shows the failure. */
    public final void schedulePendingPoll() {
        // Default failure, used when there is no play answer, or when the answer has no pending
        // count and lists no error.
        ServiceErrorModel errorToReturn = new ServiceErrorModel("Naməlum xəta baş verib.", "-1", null, null, null);
        if (playResponse != null) {
            if (playResponse.pendingCount > 0) {
                // Pending with no live bet group id shows the pending view at once, without a
                // poll.
                if (playResponse.liveBetGroupID == null) {
                    showPendingCoupon();
                } else {
                    // Delay in milliseconds: 1200 while selectionCount is above 0, else 9000
                    // without a bet delay, else betDelay seconds plus one; for example betDelay 5
                    // gives 6000.
                    final int timeout;
                    if (CouponManager.getInstance().selectionCount > 0) {
                        timeout = 1200;
                    } else {
                        if (playResponse.betDelay == null || playResponse.betDelay == 0) {
                            timeout = 9000;
                        } else {
                            timeout = playResponse.betDelay * 1000 + 1000;
                        }
                    }

                    // The no-argument Handler uses the calling thread's looper; the callback reads
                    // playResponse when it fires, so it sees any answer stored in the meantime.
                    new Handler().postDelayed(() -> {
                        if (playResponse.liveBetGroupID != null) {
                            playCouponUseCase.getEventDetails(playResponse.liveBetGroupID, couponSummary);
                            // Counting each poll feeds the limit of three checked in
                            // onValidateResponse and switches later delays to 1200.
                            CouponManager.getInstance().selectionCount++;
                        } else {
                            showPendingCoupon();
                        }
                    }, timeout);
                }
                // A pending answer returns here in both cases, so only non-pending answers reach
                // the failure view.
                return;
            } else {
                ArrayList<ServiceErrorModel> errors = playResponse.errors;
                // The first listed error is shown in place of the default.
                if (errors != null && errors.size() > 0) {
                    errorToReturn = playResponse.errors.get(0);
                }
            }
        }
        showFailedCoupon(errorToReturn);
    }

    /**
     * Shows progress, then sends the play request built by CouponManager with the answer going to
     * playRequest, and records the click in both analytics trackers.
     */
    public final void placeCouponWith(CouponService service) {
        progressVisible.setValue(Boolean.TRUE);
        service.playCoupon(CouponManager.getInstance().createPlayCouponRequest(), (MutableLiveData) getPlayRequest());
        GoogleAnalyticsTracker.getInstance().sendCustomHit("kupon-yap", "hemen-oyna", "onay");
        AnalyticsTracker.logSimpleEvent("kupon_onay_click_hemen_oyna");
    }

    public final ArrayList<CouponEventListRow> toEventRows(ArrayList<CouponEvent> events) {
        ArrayList<CouponEventListRow> rows = new ArrayList<>();
        for (CouponEvent event : events) {
            // Every row gets the same errorMessage holder.
            rows.add(new CouponEventListRow(event, errorMessage));
        }
        return rows;
    }

    public final ArrayList<CouponEvent> getSortedEvents() {
        // Copies the events into a new list and sorts it by addedDate, oldest first, leaving
        // CouponManager's map as it is.
        ArrayList<CouponEvent> list = new ArrayList<>(CouponManager.getInstance().couponEvents.values());
        Collections.sort(list, (e1, e2) -> e1.addedDate.compareTo(e2.addedDate));
        return list;
    }

    public final boolean isShareOnCouponSocial() {
        // Reads the stored preference, false when it was never set.
        return Prefs.Companion.getInstance().getBoolean("SHARE_ON_COUPON_SOCIAL", false);
    }

    public String getCouponId() {
        // Empty string when there is no play answer, no social info or no coupon id.
        return playResponse != null && playResponse.socialInfo != null
                && playResponse.socialInfo.couponId != null
                ? playResponse.socialInfo.couponId : "";
    }

    public EventSlipItem getEventSlipItem() {
        // Created once and wired to seven holders; each getter creates its holder first, so the
        // item never receives a null holder.
        if (eventSlipItem == null) {
            eventSlipItem = new EventSlipItem(
                    (MutableLiveData) getStakeSummary(),
                    (MutableLiveData) getEventsCount(),
                    (MutableLiveData) getBalanceText(),
                    (MutableLiveData) getPendingCoupon(),
                    (MutableLiveData) getWarningState(),
                    (MutableLiveData) getResultNavigation(),
                    (MutableLiveData) getLoadingState()
            );
        }
        return eventSlipItem;
    }

    public LiveData getCouponFooter() {
        if (couponFooter == null) {
            couponFooter = new MutableLiveData();
        }
        return couponFooter;
    }

    public LiveData getSuccessTitle() {
        if (successTitle == null) {
            successTitle = new MutableLiveData();
        }
        return successTitle;
    }

    public LiveData getSuccessCount() {
        if (successCount == null) {
            successCount = new MutableLiveData();
        }
        return successCount;
    }

    public LiveData<Boolean> getWarningState() {
        if (warningState == null) {
            warningState = new MutableLiveData();
        }
        return warningState;
    }

    public LiveData getChangeVisible() {
        if (changeVisible == null) {
            changeVisible = new MutableLiveData();
        }
        return changeVisible;
    }

    public LiveData getWinningStatus() {
        if (winningStatus == null) {
            winningStatus = new MutableLiveData();
        }
        return winningStatus;
    }

    public LiveData getStakeSummary() {
        if (stakeSummary == null) {
            stakeSummary = new MutableLiveData();
        }
        return stakeSummary;
    }

}
