/*
 * Runs a betting-slip bottom sheet. It holds the slip's settings, stake and selected coupon,
 * pushes display values into a shared CouponViewState, and exposes LiveData for one-off results.
 * loadSettings reads stored preferences and refreshes the view state, and each setting setter
 * writes a preference and then calls it, so fields and view state stay in step. Placing a bet goes
 * from playCoupon into playCouponResult; handlePlayResponse and pollLiveBetResult then fill
 * validateResult, and handleValidateResponse turns those responses into error, success or
 * saved-coupon states, polling again while retries remain. loadSelectedCoupon resolves the chosen
 * event, market and outcome before it builds the title, so the order of its steps matters.
 */
package com.milavo.android.ui.views.bottomsheets.basgec;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.milavo.android.MyApplication;
import com.milavo.android.R;
import com.milavo.android.models.Balance;
import com.milavo.android.models.CouponEvent;
import com.milavo.android.models.CouponSocialInfo;
import com.milavo.android.models.Event;
import com.milavo.android.models.Market;
import com.milavo.android.models.Member;
import com.milavo.android.models.Outcome;
import com.milavo.android.network.requests.PlayCouponRequest;
import com.milavo.android.network.requests.ShareOnSocialRequest;
import com.milavo.android.network.responses.PlayCouponResponse;
import com.milavo.android.network.responses.SimpleResponse;
import com.milavo.android.network.responses.ValidateCouponResponse;

import app.common.core.data.remote.coupons.CouponsRemoteDataSource;
import app.common.core.data.remote.profile.ProfileRemoteDataSource;
import app.common.core.data.remote.sportsbook.SportsBookRemoteDataSource;
import app.common.core.data.resource.ApiError;
import app.common.core.data.resource.Resource;
import app.common.core.ui.views.coupon.state.CouponViewState;
import app.common.core.util.ActivityNavigator;
import app.common.core.util.AmountFormatter;
import app.common.core.util.Settings;
import app.common.core.util.extensions.BooleanUtils;
import app.common.core.util.extensions.ErrorUtils;
import app.common.core.util.extensions.IntUtils;
import app.common.core.util.extensions.StringUtils;
import app.common.core.util.managers.AppContextHolder;
import app.common.core.util.managers.BetslipManager;
import app.common.core.util.managers.CouponRepository;
import app.common.core.util.services.Analytics;
import app.common.core.util.services.AppConfig;
import app.common.core.util.services.BetTracker;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BasgecViewModel extends ViewModel {
    /**
     * Starts as the BetslipManager singleton, and stake, count, possibleWin and couponEvents are
     * read and written through it. The field is not final, yet several methods call
     * BetslipManager.getInstance() directly instead of using it.
     */
    public BetslipManager couponManager;
    public final CouponsRemoteDataSource couponsDataSource;
    public final CouponViewState couponState;
    public final ProfileRemoteDataSource profileDataSource;
    public final SportsBookRemoteDataSource veldeRioDataSource;
    public final MutableLiveData<Boolean> appendModeLiveData;
    public final MutableLiveData<Resource<Balance>> balanceResult;
    public final MutableLiveData<Unit> closeEvents;
    public final MutableLiveData<Boolean> expandedLiveData;
    public final MutableLiveData<Boolean> memberLoggedInLiveData;
    public final MutableLiveData<Resource<PlayCouponResponse>> playCouponResult;
    public final MutableLiveData<Resource<ValidateCouponResponse>> validateResult;
    public final MutableLiveData<Resource<SimpleResponse>> shareResult;
    public final MutableLiveData<String> shareMessage;
    public final MutableLiveData<BetslipManager> couponManagerLiveData;
    public final MutableLiveData<Integer> stakeCountLiveData;
    /**
     * These boxed flags are filled by loadSettings from stored preferences. updateViewState treats
     * a null acceptHigherOdds as false and a null acceptLowerOdds as true.
     */
    public Boolean acceptHigherOdds;
    public Boolean acceptLowerOdds;
    /**
     * False until the first setStakeAmount call, which replaces the stake and then turns this on
     * so later amounts are added.
     */
    public boolean appendMode;
    /**
     * Mirrors the SETTING_BASGEC_OPEN preference and decides which header text updateTitle shows.
     */
    public boolean basgecOpen;
    public SpannableString couponTitle;
    public CouponEvent selectedCouponEvent;
    public Market selectedMarket;
    /**
     * Starts at 1. decreaseStakeCount stops at 1, while setStakeCount assigns any value and posts
     * nothing to stakeCountLiveData.
     */
    public int stakeCount;
    public Boolean shareOnSocial;
    public Boolean misliPointEnabled;
    public Event selectedEvent;
    /**
     * loadSelectedCoupon caches marketName, outcomeName and titleColor as the inputs
     * buildCouponTitle reads.
     */
    public String marketName;
    public String outcomeName;
    public Integer titleColor;

    public BasgecViewModel(@NotNull ProfileRemoteDataSource profileRemoteDataSource,
                           @NotNull SportsBookRemoteDataSource veldeRioRemoteDataSource,
                           @NotNull CouponsRemoteDataSource couponsRemoteDataSource) {
        this.profileDataSource = profileRemoteDataSource;
        this.veldeRioDataSource = veldeRioRemoteDataSource;
        this.couponsDataSource = couponsRemoteDataSource;
        // couponState must exist before loadSettings runs below, because loadSettings ends in
        // updateViewState, which writes into it.
        this.couponState = new CouponViewState();
        BetslipManager betslipManager = BetslipManager.getInstance();
        this.couponManager = betslipManager;
        this.selectedCouponEvent = new CouponEvent();
        this.selectedEvent = new Event();
        this.selectedMarket = new Market();
        new Outcome();
        this.stakeCount = 1;
        this.balanceResult = new MutableLiveData();
        this.couponManagerLiveData = new MutableLiveData();
        this.appendModeLiveData = new MutableLiveData();
        this.stakeCountLiveData = new MutableLiveData();
        this.expandedLiveData = new MutableLiveData();
        this.closeEvents = new MutableLiveData();
        this.memberLoggedInLiveData = new MutableLiveData();
        this.playCouponResult = new MutableLiveData();
        this.validateResult = new MutableLiveData();
        this.shareResult = new MutableLiveData();
        this.shareMessage = new MutableLiveData();

        // Reads preferences and fills couponState at once, so the state reflects stored settings
        // before any user action. A slip with more than one event then starts collapsed.
        loadSettings();
        if (hasMultipleEvents())
            setExpandedState(false);
    }

    // Default-argument entry point: bit 0 of the mask means the value was omitted.
    public static void setBasgecOpenDefault(BasgecViewModel model, Boolean open, int mask, Object unused) {
        // A mask of 1 passes null, so setBasgecOpen flips the current value; a mask of 0 passes
        // open as given.
        model.setBasgecOpen((mask & 1) != 0 ? null : open);
    }

    public final MutableLiveData<String> getShareMessageLiveData() {
        return shareMessage;
    }

    public final MutableLiveData<Resource<SimpleResponse>> getShareResultLiveData() {
        return shareResult;
    }

    /**
     * Resolves the coupon icon from the sport type of selectedEvent through the velderio config,
     * so selectedEvent must be set first, as loadSelectedCoupon does.
     */
    public final String getCouponIconPath() {
        return AppContextHolder.getInstance().getVeldeRioConfig()
                .getSport(selectedEvent.getSportType().toString())
                .getIcon()
                .getIconCouponPath();
    }

    public final MutableLiveData<Boolean> getAppendModeLiveData() {
        return appendModeLiveData;
    }

    public final MutableLiveData<Resource<Balance>> getBalanceResult() {
        return balanceResult;
    }

    public final MutableLiveData<Resource<ValidateCouponResponse>> getValidateResult() {
        return validateResult;
    }

    public final CouponViewState getCouponState() {
        return couponState;
    }

    /**
     * Picks the header text from basgecOpen and colors the characters from index 7 to the end of
     * the chosen text (12 for the closed text, 11 for the open one). Flag 33 is
     * Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
     */
    public final void updateTitle() {
        SpannableString spannableString = new SpannableString("Baske\u00e7 A\u00e7\u0131q");
        if (!basgecOpen)
            spannableString = new SpannableString("Baske\u00e7 Ba\u011fl\u0131");
        if(!basgecOpen) {
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#e1233d")), 7, 12, 33);
        } else {
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#94c631")), 7, 11, 33);
        }
        couponState.setBasgecTitle(spannableString);
    }

    public final MutableLiveData<Boolean> getMemberLoggedInLiveData() {
        return memberLoggedInLiveData;
    }

    /**
     * True only for two or more selections. It is used to collapse the sheet at start and to
     * decide whether per-bet counts appear after a success.
     */
    public final boolean hasMultipleEvents() {
        return couponManager.count > 1;
    }

    /**
     * Writes both odd-change preferences with one value, then reloads so updateViewState
     * recomputes acceptAllChanges; passing false makes acceptAllChanges false.
     */
    public final void setAcceptOddChanges(boolean accept) {
        Settings.Companion settings = Settings.Companion;
        settings.getInstance().putBoolean("ACCEPT_HIGHER_ODD_CHANGES", accept);
        settings.getInstance().putBoolean("ACCEPT_LOWER_ODDS_CHANGES", accept);
        loadSettings();
    }

    public final void setAcceptHigherOddChanges(boolean accept) {
        Settings.Companion.getInstance().putBoolean("ACCEPT_HIGHER_ODD_CHANGES", accept);
        loadSettings();
    }

    /**
     * Emits the close event first, then removes the selected coupon event and clears the whole
     * slip.
     */
    public final void dismissCoupon() {
        closeEvents.setValue(Unit.INSTANCE);
        couponManager.removeCouponEvent(selectedCouponEvent);
        couponManager.clear();
    }

    /**
     * A count of 1 is left as it is and nothing is posted; any other value drops by one and is
     * posted.
     */
    public final void decreaseStakeCount() {
        if (stakeCount != 1) {
            stakeCount--;
            stakeCountLiveData.setValue(stakeCount);
        }
    }

    public final void setUseMisliPoint(boolean use) {
        Settings.Companion.getInstance().putBoolean("USE_MISLI_POINT", use);
        loadSettings();
    }

    /**
     * The first call while appendMode is false replaces the stake, and later calls add to it. For
     * example, with a stake of 50, setStakeAmount(10) gives 10 and a following setStakeAmount(5)
     * gives 15.
     */
    public final void setStakeAmount(int amount) {
        BetTracker.INSTANCE.trackStakeChange(String.valueOf(amount));
        couponManager.stake = appendMode ? amount + couponManager.stake : amount;
        // Posts the mode used for this amount, so the first call posts false even though
        // appendMode turns true right after.
        appendModeLiveData.setValue(appendMode);
        if (!appendMode) {
            appendMode = true;
        }
    }

    public final void setExpandedState(boolean expanded) {
        BetTracker.INSTANCE.trackExpandedState();
        expandedLiveData.setValue(expanded);
    }

    /**
     * No upper bound is applied; each call posts the new count.
     */
    public final void increaseStakeCount() {
        stakeCount++;
        stakeCountLiveData.setValue(stakeCount);
    }

    /**
     * Both basket handlers write couponState.expanded, which is separate from expandedLiveData.
     * Close tracks before collapsing, while open expands before tracking.
     */
    public final void onCloseBasket() {
        BetTracker.INSTANCE.trackCloseBasket();
        couponState.setExpanded(Boolean.FALSE);
    }

    public final void onOpenBasket() {
        couponState.setExpanded(Boolean.TRUE);
        BetTracker.INSTANCE.trackOpenBasket();
    }

    public final void setShareOnSocial(boolean social) {
        Settings.Companion.getInstance().putBoolean("SHARE_ON_COUPON_SOCIAL", social);
        loadSettings();
    }

    /**
     * The login flag is posted on every call, including when logged out. Only a logged-in member
     * triggers the loading state, the request and the analytics event.
     */
    public final void playCoupon() {
        memberLoggedInLiveData.setValue(MyApplication.isLoggedIn());
        if (MyApplication.isLoggedIn()) {
            couponState.setPlayLoading(Boolean.TRUE);
            SportsBookRemoteDataSource dataSource = veldeRioDataSource;
            // The request is built by the BetslipManager singleton from the current slip, and the
            // response lands in playCouponResult for handlePlayResponse.
            PlayCouponRequest request = BetslipManager.getInstance().getPlayCouponRequest();
            dataSource.playCoupon(request, playCouponResult);
            Analytics.getInstance().trackEvent("kupon-yap", "hemen-oyna", "onay");
            Analytics.getInstance().dispatch();
        }
    }

    /**
     * Sharing needs the coupon id from the last validateResult. If the result, its data, its
     * socialInfo or its couponId is null, nothing is sent and shareEnabled is left unchanged.
     */
    public final void shareCoupon(@Nullable final String message) {
        String id = null;
        Resource<ValidateCouponResponse> value = this.validateResult.getValue();
        if (value != null) {
            ValidateCouponResponse response = (ValidateCouponResponse)value.data;
            if (response != null) {
                CouponSocialInfo info = response.socialInfo;
                if (info != null) {
                    id = info.couponId;
                }
            }
        }
        if (id != null) {
            ShareOnSocialRequest request = new ShareOnSocialRequest(message);
            // A local Kotlin Function1 lets the data source deliver the share result; it captures
            // message and the enclosing view model.
            class ShareResultCallback extends Lambda implements Function1<Resource<SimpleResponse>, Unit> {

                ShareResultCallback() {
                    super(1);
                }

                @Override
                public Unit invoke(Resource<SimpleResponse> simpleResponseResource) {
                    onShareResult(simpleResponseResource);
                    return Unit.INSTANCE;
                }

                public void onShareResult(Resource<SimpleResponse> resource) {
                    // Share is re-enabled on every result, success or failure.
                    BasgecViewModel.this.getCouponState().setShareEnabled(true);
                    // A null message sends the raw resource to shareResult; a non-null message
                    // turns the result into text for shareMessage instead.
                    if (message == null)
                        BasgecViewModel.this.shareResult.setValue(resource);
                    else {
                        String str2 = null;
                        // On SUCCESS the server's message is used, otherwise the ApiError message;
                        // either one can stay null.
                        if (resource.status == Resource.Status.SUCCESS) {
                            SimpleResponse simpleResponse = (SimpleResponse)resource.data;
                            if (simpleResponse != null)
                                str2 = simpleResponse.message;
                        } else {
                            ApiError apiError2 = resource.error;
                            if (apiError2 != null)
                                str2 = apiError2.getMessage();
                        }
                        MutableLiveData<String> data = BasgecViewModel.this.shareMessage;
                        String string = ActivityNavigator.getString(R.string.msg_success);
                        // R.string.msg_success is passed to StringUtils.orDefault as the default
                        // for a missing message.
                        data.setValue(StringUtils.orDefault(str2, string));
                    }
                }
            }
            couponsDataSource.shareCoupon(id, request, new ShareResultCallback());
        }
    }

    public final void setSelectedEvent(@NotNull Event event) {
        selectedEvent = event;
    }

    public final void setSelectedMarket(@Nullable Market market) {
        selectedMarket = market;
    }

    public final void setCouponTitle(@Nullable SpannableString title) {
        couponTitle = title;
    }

    public final void setStakeCount(int count) {
        stakeCount = count;
    }

    public final void setAppendMode(boolean append) {
        appendMode = append;
    }

    public final void applyBalance(@Nullable Balance balance) {
        couponState.setBalance(balance);
    }

    public final void fetchBalance() {
        profileDataSource.getBalance(balanceResult);
    }

    /**
     * An error count above zero wins and shows the combined error text. A pending-only response
     * (pendingCount above zero, no successes) starts polling with its liveBetGroupID. Any other
     * response, or null, changes nothing.
     */
    public final void handlePlayResponse(PlayCouponResponse response) {
        if (response != null) {
            int errorCount = response.errorCount;
            if (errorCount > 0) {
                ArrayList<ApiError> errors = response.errors;
                showError(ErrorUtils.getMessage(errors));
            } else if (response.pendingCount > 0 && response.successCount == 0 && errorCount == 0) {
                pollLiveBetResult(response.liveBetGroupID);
            }
        }
    }

    public final MutableLiveData<Unit> getCloseEvents() {
        return closeEvents;
    }

    /**
     * The branches are checked in order: a non-null errors list, then info or a pending-only
     * result, then successes, then errors by count. A response carrying info therefore takes the
     * saved branch even when successCount is above zero.
     */
    public final void handleValidateResponse(ValidateCouponResponse response) {
        if (response != null) {
            ArrayList<ApiError> errors = response.errors;
            if(errors != null) {
                showError(ActivityNavigator.getErrorMessages(errors));
            }
            else if (response.info != null || (response.pendingCount > 0 && response.successCount == 0 && response.errorCount == 0)) {
                // While BetslipManager's retryCount is below 3 and playCouponResult still holds
                // data, polling repeats with that play response's liveBetGroupID and the method
                // returns early.
                if (BetslipManager.getInstance().retryCount < 3) {
                    PlayCouponResponse playCouponResponse = null;
                    Resource<PlayCouponResponse> value = playCouponResult.getValue();
                    if(value != null) {
                        playCouponResponse = value.data;
                    }
                    if (playCouponResponse != null) {
                        String liveBetGroupId = null;
                        Resource<PlayCouponResponse> value2 = playCouponResult.getValue();
                        if(value2 != null) {
                            PlayCouponResponse playCouponResponse2 = value2.data;
                            if(playCouponResponse2 != null) {
                                liveBetGroupId = playCouponResponse2.liveBetGroupID;
                            }
                        }
                        pollLiveBetResult(liveBetGroupId);
                        return;
                    }
                }
                // When retries are used up or there is no play response, the coupon is shown as
                // saved: the slip is cleared and the balance is fetched again.
                showSavedCouponMessage();
                fetchBalance();
            }
            else if (response.successCount > 0) {
                showSuccess(response.successCount, response.errorCount);
                trackSuccessCoupon(response);
                // After the success state is shown, the coupon list and the balance are refreshed.
                CouponRepository.getInstance().refresh();
                fetchBalance();
            }
            else if (response.errorCount > 0) {
                // An error count without an errors list shows the error state with an empty
                // message.
                showError("");
            }
        }
    }

    public final LiveData<Boolean> getCouponChangeResult() {
        LiveData<Boolean> liveData = this.couponManager.getChangeResult();
        return liveData;
    }

    /**
     * Shows the error panel and the buttons, hides the success panel, and sets the message, all on
     * couponState only.
     */
    public final void showError(@NotNull String str) {
        couponState.setSuccessVisible(Boolean.FALSE);
        couponState.setErrorVisible(Boolean.TRUE);
        couponState.setButtonsVisible(Boolean.TRUE);
        couponState.setSuccessState(Boolean.FALSE);
        couponState.setMessage(str);
    }

    /**
     * Takes one coupon event from couponEvents and rebuilds all display data for it.
     * selectedCouponEvent takes the pick even when it is null, but the display state is then left
     * as it was.
     */
    public final void loadSelectedCoupon() {
        Collection<CouponEvent> values = this.couponManager.couponEvents.values();
        CouponEvent couponEvent = (CouponEvent) m.s.r_2.C(values);
        this.selectedCouponEvent = couponEvent;
        if (couponEvent != null) {
            Log.d("BasgecVM", "CouponEvent getCouponData " + couponEvent);
            // possibleWin is the stake times the event's odd; for example, a stake of 20 and an
            // odd of 2.5 give 50.
            this.getCouponManager().possibleWin = this.getCouponManager().stake * couponEvent.odd;
            // An event that AppContextHolder does not know is replaced by an empty Event, so the
            // lookups below run against it instead of null.
            Event selectedEvent = AppContextHolder.getInstance().getEvent(couponEvent.eventID, couponEvent.sportType);
            if (selectedEvent == null) {
                selectedEvent = new Event();
            }

            // Order matters here. The market and outcome lookups read selectedEvent, and
            // buildCouponTitle reads titleColor, marketName and outcomeName, so all of these are
            // set before the title is built.
            this.setSelectedEvent(selectedEvent);
            this.setSelectedMarket(this.findSelectedMarket());
            this.setSelectedOutcome(this.findSelectedOutcome());
            this.titleColor = this.getTitleColor();
            this.marketName = this.getMarketName();
            this.outcomeName = this.getSelectedOutcomeName();
            this.setCouponTitle(this.buildCouponTitle());
            this.couponManagerLiveData.setValue(this.getCouponManager());
            this.getCouponState().setCouponIcon(this.getCouponIconPath());
            this.getCouponState().setOdd(AmountFormatter.format(couponEvent.odd));
            this.getCouponState().setEventName(this.getSelectedEvent().getName());
            this.getCouponState().setTitleSpan(this.getCouponTitle());
            // The coupon is marked live when its bettingPhase is 1 and the event's status is not
            // 1.
            this.getCouponState().setLive(couponEvent.bettingPhase == 1 && this.getSelectedEvent().status != 1);
        }
    }

    /**
     * Clears the slip and shows the buttons with success state true and a fixed message. Unlike
     * showSuccess, it leaves the success and error visibility untouched.
     */
    public final void showSavedCouponMessage() {
        BetslipManager.getInstance().clear();
        couponState.setButtonsVisible(Boolean.TRUE);
        couponState.setSuccessState(Boolean.TRUE);
        couponState.setMessage("Kuponlarım sayfasından takip edebilirsiniz.");
    }

    public final BetslipManager getCouponManager() {
        return couponManager;
    }

    /**
     * Clears the slip and shows the success panel with an empty message. Counts are written only
     * for multiple events, and the error count only when it is nonzero. Sharing follows the stored
     * shareOnSocial, with null counting as false.
     */
    public final void showSuccess(int success, int errors) {
        BetslipManager.getInstance().clear();
        couponState.setSuccessVisible(true);
        couponState.setErrorVisible(Boolean.FALSE);
        couponState.setButtonsVisible(Boolean.TRUE);
        couponState.setSuccessState(Boolean.FALSE);
        couponState.setMessage("");
        if (hasMultipleEvents()) {
            couponState.setSuccessCount(String.valueOf(success));
            if (errors != 0)
                couponState.setErrorCount(String.valueOf(errors));
        }
        CouponViewState couponViewState = couponState;
        couponViewState.setShareEnabled(BooleanUtils.orDefault(couponViewState.getShareOnSocial(), false, 1, null));
    }

    public final MutableLiveData<BetslipManager> getCouponManagerLiveData() {
        return couponManagerLiveData;
    }

    /**
     * Reports the number of successful bets; a null response or zero successes reports nothing.
     */
    public final void trackSuccessCoupon(ValidateCouponResponse response) {
        if (response != null && response.successCount > 0)
            Analytics.getInstance().trackSuccessBets(response.successCount);
    }

    public final Event getSelectedEvent() {
        return selectedEvent;
    }

    /**
     * Copies the cached settings into couponState and derives acceptAllChanges, which is true only
     * when both flags are true after their defaults. For example, higher null and lower null
     * become false and true, so acceptAllChanges is false. The title is then rebuilt because
     * basgecOpen may have changed.
     */
    public final void updateViewState() {
        couponState.setOpen(basgecOpen);
        couponState.setAcceptHigherOdds(this.acceptHigherOdds);
        CouponViewState state = couponState;
        Boolean higherValue = this.acceptHigherOdds;
        boolean acceptAllValue = false;
        if (higherValue == null) {
            higherValue = false;
        }
        Boolean higher = higherValue;

        Boolean lowerValue = this.acceptLowerOdds;
        if (lowerValue == null) {
            lowerValue = true;
        }

        Boolean lower = lowerValue;
        if (higher && lower) {
            acceptAllValue = true;
        }

        boolean acceptAll = acceptAllValue;
        state.setAcceptAllChanges(acceptAll);
        couponState.setShareOnSocial(shareOnSocial);
        couponState.setMisliPoint(misliPointEnabled);
        updateTitle();
    }

    public final Market getSelectedMarket() {
        return selectedMarket;
    }

    /**
     * Writes the setting and tracks it, then reloads so basgecOpen and the title follow the stored
     * value.
     */
    public final void setBasgecOpen(Boolean open) {
        // A missing value toggles the current setting.
        boolean flag = open == null ? !basgecOpen : open.booleanValue();
        Settings.Companion.getInstance().putBoolean("SETTING_BASGEC_OPEN", flag);
        BetTracker.INSTANCE.trackBasgecSetting(flag);
        loadSettings();
    }

    /**
     * With no selected coupon event the lookup receives a null id, and the result is whatever
     * Event.getMarketById returns for it.
     */
    public final Market findSelectedMarket() {
        Event event = selectedEvent;
        CouponEvent couponEvent = selectedCouponEvent;
        return event.getMarketById(couponEvent == null ? null : Integer.valueOf(couponEvent.marketID));
    }

    /**
     * Returns an empty string when no market is selected. Otherwise the name comes from the
     * velderio config for the market's type key, given the special odd value.
     */
    public final String getMarketName() {
        return (selectedMarket != null) ? AppContextHolder.getInstance()
                .getVeldeRioConfig()
                .getMarket(selectedMarket.getType().getKey())
                .getName(selectedMarket.getSpecialOddValue()) : "";
    }

    /**
     * A null group id is ignored; otherwise the validation response lands in validateResult for
     * handleValidateResponse.
     */
    public final void pollLiveBetResult(@Nullable String groupId) {
        if (groupId != null)
            veldeRioDataSource.validateCoupon(groupId, validateResult);
    }

    @Nullable
    public final SpannableString getCouponTitle() {
        return couponTitle;
    }

    /**
     * The text is "marketName: outcomeName". The color span and the bold span (StyleSpan 1 is
     * Typeface.BOLD) both cover the outcome part, from the market length plus 2 to the market
     * length plus the outcome length plus 2. For "Winner" and "Home" the text has 12 characters
     * and both spans cover 8 to 12.
     */
    public final SpannableString buildCouponTitle() {
        SpannableString spannableString = new SpannableString(marketName + ": " + outcomeName);
        Integer color = titleColor;
        ForegroundColorSpan foregroundColorSpan = null;
        if (color != null) {
            int colorValue = color.intValue();
            foregroundColorSpan = new ForegroundColorSpan(colorValue);
        }

        String mName = marketName;
        int offset = IntUtils.orDefault((mName == null) ? null : Integer.valueOf(mName.length()), 0, 1, null) + 2;
        spannableString.setSpan(foregroundColorSpan, offset,
                IntUtils.orDefault(
                    (marketName == null) ? null : Integer.valueOf(marketName.length()), 0, 1, null) + StringUtils.orEmpty(outcomeName, null, 1, null).length() + 2, 33);
        spannableString.setSpan(new StyleSpan(1), StringUtils.orEmpty(marketName, null, 1, null).length() + 2,
                StringUtils.orEmpty(marketName, null, 1, null).length() + StringUtils.orEmpty(outcomeName, null, 1, null).length() + 2, 33);
        return spannableString;
    }

    /**
     * Uses the member's preference limit when a member with preferences exists, otherwise the app
     * config's max live multi count.
     */
    public final int getMultipleCouponLimit() {
        Member member = MyApplication.member;
        return (member != null && member.getPreferences() != null) ? MyApplication.member.getPreferences().getMultipleCouponLimit() : AppConfig.INSTANCE.getConfig().getMaxLiveMultiCount();
    }

    public final int getStakeCount() {
        return stakeCount;
    }

    public final MutableLiveData<Integer> getStakeCountLiveData() {
        return stakeCountLiveData;
    }

    public final MutableLiveData<Boolean> getExpandedLiveData() {
        return expandedLiveData;
    }

    /**
     * A bettingPhase of 1 picks the first color; any other phase, or no coupon event, picks the
     * second.
     */
    public final int getTitleColor() {
        CouponEvent couponEvent = selectedCouponEvent;
        boolean live = couponEvent != null && couponEvent.bettingPhase == 1;
        return live ? Color.parseColor("#f60035") : Color.parseColor("#fe4100");
    }

    /**
     * Returns the first outcome in the coupon's market whose number equals outcomeNo. It returns
     * null when there is no coupon event, the market is missing, or no outcome matches.
     */
    public final Outcome findSelectedOutcome() {
        Outcome selectedOutcome = null;
        ArrayList<Outcome> outcomes;

        Event event = selectedEvent;
        CouponEvent couponEvent = selectedCouponEvent;

        Market marketById = event.getMarketById(couponEvent == null ? null : Integer.valueOf(couponEvent.marketID));
        if(marketById != null) {
            outcomes = marketById.getOutcomes();
        }
        else {
            return null;
        }

        for (Outcome outcome: outcomes) {
            int no = outcome.getNo();
            boolean selected = false;
            CouponEvent couponEvent2 = selectedCouponEvent;

            if (couponEvent2 != null && no == couponEvent2.outcomeNo) {
                selected = true;
            }

            if (selected) {
                return outcome;
            }
        }
        return selectedOutcome;
    }

    /**
     * Reads selectedMarket, so loadSelectedCoupon sets the market before calling this. If either
     * lookup fails it leaves null, which the fallback below handles.
     */
    public final String getSelectedOutcomeName() {
        String name;
        CouponEvent couponEvent = selectedCouponEvent;
        if (couponEvent != null) {
            int outcomeNo = couponEvent.outcomeNo;
            if (getSelectedMarket() != null) {
                Market market = getSelectedMarket();
                // The outcome name is looked up in the velderio config by market type key and
                // outcome number.
                name = AppContextHolder.getInstance().getVeldeRioConfig().getMarket(market.getType().getKey()).getOutcomeName(outcomeNo);
            } else {
                name = null;
            }
        } else {
            name = null;
        }
        // Falls back to the name stored on the coupon event.
        if (name == null || name.length() == 0) {
            CouponEvent couponEvent2 = selectedCouponEvent;
            name = StringUtils.orEmpty(couponEvent2 == null ? null : couponEvent2.getOutcomeName(), null, 1, null);
        }
        return name;
    }

    public final MutableLiveData<Resource<PlayCouponResponse>> getPlayCouponLiveData() {
        return playCouponResult;
    }

    /**
     * Defaults are open, accept both odd changes, and share on social, with the misli point
     * setting off. Every settings setter calls this after writing, so the fields and couponState
     * reflect the store.
     */
    public final void loadSettings() {
        Settings settings = Settings.Companion.getInstance();
        basgecOpen = settings.getBoolean("SETTING_BASGEC_OPEN", true);
        acceptHigherOdds = settings.getBoolean("ACCEPT_HIGHER_ODD_CHANGES", true);
        acceptLowerOdds = settings.getBoolean("ACCEPT_LOWER_ODDS_CHANGES", true);
        shareOnSocial = settings.getBoolean("SHARE_ON_COUPON_SOCIAL", true);
        misliPointEnabled = settings.getBoolean("USE_MISLI_POINT", false);
        updateViewState();
    }

    public final boolean isAppendMode() {
        return appendMode;
    }

    public final void setSelectedOutcome(Outcome outcome) {
    }
}
