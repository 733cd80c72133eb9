/*
 * Runs the coupon confirmation screen by binding the layout to a ConfirmCouponViewModel and
 * answering that view model's live data streams with dialogs, navigation, analytics events and
 * slip updates. Playing starts in the stake summary observer through checkCouponAndPlay, and its
 * result returns on the play request stream. There, some error codes open prompts whose callbacks
 * change a setting and play again. Saving goes through submitCoupon, which checks login,
 * completeness and the configured price range before asking for a name. Coupon contents live in
 * the shared CouponManager singleton, which several paths clear before the screen closes.
 */
package com.milavo.android.ui.scenes.confirmcoupon;

import android.os.Bundle;

import callbacks.DialogCallback;

import app.coupon.confirm.ConfirmCouponViewModel;

import app.dialog.CancelWarningDialog;
import app.dialog.ErrorDialog;
import app.dialog.SaveCouponDialog;
import app.dialog.ShareCouponDialog;

import app.extensions.ActivityExtKt;

import app.push.SessionManager;

import app.resources3.DrawableResources;
import app.resources3.LayoutIds;
import app.resources3.ResourceIdsPrimary;
import app.resources3.StringResources;

import app.ui.binding.CouponListBinding2;

import app.util.FormatUtils;

import com.milavo.android.MyApplication;
import com.milavo.domain.util.Resource;
import com.milavo.domain.model.ServiceErrorModel;
import com.milavo.android.network.responses.PlayCouponResponse;
import com.milavo.android.ui.scenes.coupons.MyCouponsActivity;
import com.milavo.android.ui.views.bottomsheets.coupondetail.CouponSettingsBottomSheet;
import com.milavo.android.ui.views.bottomsheets.system.SystemSheet;
import com.milavo.android.utils.PopupDisplay;
import com.milavo.android.utils.Prefs;
import com.milavo.android.utils.Utils;
import com.milavo.android.utils.helpers.AnalyticsTracker;
import com.milavo.android.utils.helpers.GoogleAnalyticsTracker;
import com.milavo.android.utils.helpers.AppConfigHelper;
import com.milavo.android.utils.manager.CouponManager;
import com.milavo.presentation.base.BaseViewModel;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class ConfirmCouponActivity extends ConfirmCouponActivityBase {
    /**
     * Rebuilt on every observeViewModel call and shown from the events-count observer. Its
     * callback lays the slip totals out again and refreshes the event list adapter.
     */
    public SystemSheet systemSheet;
    /**
     * Created only when still null, so a second observeViewModel call reuses the same sheet. It is
     * shown from the loading-state observer.
     */
    public CouponSettingsBottomSheet couponSettingsSheet;
    /**
     * Set to true on each resume and never set back to false in this class.
     */
    public boolean isResumed = false;

    // Give the prompt callbacks access to the inherited view model
    public static BaseViewModel getViewModelForSettings(ConfirmCouponActivity activity) {
        return activity.viewModel;
    }

    /**
     * Returns the same view model as getViewModelForSettings. BonusAmountCallback casts the result
     * to ConfirmCouponViewModel.
     */
    public static BaseViewModel getViewModelForBonus(ConfirmCouponActivity activity) {
        return activity.viewModel;
    }

    @Override
    public int getLayoutId(){
        return LayoutIds.layoutConfirmCoupon;
    }

    @Override
    public Class getViewModelClass() {
        return ConfirmCouponViewModel.class;
    }

    /**
     * Gives the layout binding the view model and makes this activity its lifecycle owner, so
     * bound live data updates the views while the activity is active.
     */
    private void setupBinding() {
        ((CouponListBinding2) binding).setModel((ConfirmCouponViewModel) viewModel);
        ((CouponListBinding2)binding).setLifecycleOwner(this);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Binding comes before observeViewModel, so the binding already has its model when the
        // first observers are registered.
        setupBinding();
        observeViewModel();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((ConfirmCouponViewModel)viewModel).fetchEventMarkets();
        ((ConfirmCouponViewModel)viewModel).getEventSlipItem().notifyChange();

        isResumed = true;
        // The analytics event is sent only when a pending change is flagged and the coupon holds
        // at least one event. An empty coupon skips both the event and setDirty(false). Markets
        // are fetched again and the slip item is notified on every resume before this check.
        if(CouponManager.getInstance().getHasPendingChange() && !CouponManager.getInstance().couponEvents.values().isEmpty()) {
            AnalyticsTracker.INSTANCE.trackCouponEvents(true, "", 1);
            CouponManager.getInstance().setDirty(false);
        }
    }

    /**
     * Every observer uses this activity as lifecycle owner, so values are delivered only while it
     * is started, and observers are dropped when it is destroyed. Only the stake summary and
     * result navigation streams are cleared with removeObservers first, so each further call adds
     * one more observer to every other stream. It ends by sending the confirm event and checking
     * the cancel warning.
     */
    public final void observeViewModel() {
        if(couponSettingsSheet == null) couponSettingsSheet = new CouponSettingsBottomSheet();
        systemSheet = new SystemSheet(() -> {
            ((ConfirmCouponViewModel)viewModel).getEventSlipItem().setLayoutData();
            ((ConfirmCouponViewModel)viewModel).getEventListAdapter().notifyDataSetChanged();
            // The sheet takes a Kotlin function type, so the Java lambda has to return null.
            return null;
        });


        ((ConfirmCouponViewModel)viewModel).getBalanceSync().observe(this, aBoolean -> {
            ((ConfirmCouponViewModel)viewModel).refreshCouponList();
            ((ConfirmCouponViewModel)viewModel).getSlipState().notifyPropertyChanged(106);
            ((ConfirmCouponViewModel)viewModel).getEventSlipItem().setLayoutData();
        });


        ((ConfirmCouponViewModel)viewModel).getPlayRequest().observe(this, response -> {
            ((CouponListBinding2)binding).eventSlip.setButtonEnabled(Boolean.TRUE);
            // By this point the play button has been re-enabled for every status, LOADING
            // included. LOADING then does nothing more.
            switch (response.getStatus()) {
                case LOADING:
                    break;
                case SUCCESS:
                    hideSoftKeyboard();
                    handlePlayResponse(response);
                    break;
                case ERROR:
                    ((ConfirmCouponViewModel) viewModel).getSlipState().setPending(false);
                    // On error the slip leaves its pending state, and the keyboard closes before
                    // any prompt opens.
                    hideSoftKeyboard();
                    // Each listed code opens its own prompt. Any other code goes to
                    // showFailedCoupon.
                    switch (response.getErrorModel().getCode()) {
                        case "misli.112028":
                        case "misli.112030":
                            // Both codes lead to the same prompt. Confirming runs
                            // LoyaltyPointsOptOutCallback, which turns the points preference off
                            // and plays again.
                            PopupDisplay.showPromptDialog(this, null,
                                    response.getErrorModel().getMessage(),
                                    getString(StringResources.confirmLabel),
                                    getString(StringResources.cancelLabel), null,
                                    new LoyaltyPointsOptOutCallback(this));
                            break;
                        case "misli.383058":
                            // The bonus is read from the error's play data and cut to an int, so
                            // 12.75 becomes 12. If the error model, its play data or the amount is
                            // null, the result is 0.
                            int bonusAmount = response.getErrorModel() != null
                                    && response.getErrorModel().getPlayErrorData() != null
                                    && response.getErrorModel().getPlayErrorData().getAvailableBonusAmount() != null ?
                                    (int) response.getErrorModel().getPlayErrorData().getAvailableBonusAmount().doubleValue() : 0;
                            // Confirming runs BonusAmountCallback, which stores this amount as the
                            // multiplier and plays again.
                            PopupDisplay.showPromptDialog(this, null,
                                    response.getErrorModel().getMessage(),
                                    getString(StringResources.bonusLabel),
                                    getString(StringResources.cancelLabel), null,
                                    new BonusAmountCallback(this, bonusAmount));
                            break;
                        case "misli.1100013":
                            // Only the message is shown. The dismiss lambda returns null and does
                            // nothing else.
                            ErrorDialog.Companion.show(response.getErrorModel().getMessage(), () -> null );
                            break;
                        default:
                            ((ConfirmCouponViewModel) viewModel).showFailedCoupon(response.getErrorModel());
                            break;
                    }
                    break;
            }
        });

        ((ConfirmCouponViewModel)viewModel).getCouponSummary().observe(this, response -> {
            // A successful summary goes to onValidateResponse. An error goes to the same failure
            // display as unlisted play errors. In both cases the keyboard closes first.
            switch (response.getStatus()) {
                case SUCCESS:
                    hideSoftKeyboard();
                    ((ConfirmCouponViewModel)viewModel).onValidateResponse(response.getData());
                    break;
                case LOADING:
                    break;
                case ERROR:
                    hideSoftKeyboard();
                    ((ConfirmCouponViewModel) viewModel).showFailedCoupon(response.getErrorModel());
                    break;
            }
        });


        ((ConfirmCouponViewModel)viewModel).getInputEnabled().observe(this, response -> {
            // The progress dialog is hidden on every status first. LOADING shows it again, while
            // SUCCESS and ERROR leave it closed.
            hideProgressDialog();
            switch (response.getStatus()) {
                case LOADING:
                    showProgressDialog();
                    break;
                case SUCCESS:
                    String message = "";
                    if(response.getData() != null && response.getData().message != null) message = response.getData().message;
                    // The dialog is given the application context, not this activity. Confirming
                    // runs CouponSavedCallback, which finishes the current activity and opens the
                    // coupons list.
                    PopupDisplay.showFlaggedDialog(MyApplication.Companion.getContext(), "", "Kuponunuz uğurla yaddaşda saxlanıldı!", "KUPONLARIM", "BAĞLA ", DrawableResources.ic_info, true, new CouponSavedCallback(this));
                    break;
                case ERROR:
                    // The popup text comes from Utils.getErrorMessage applied to the error model.
                    PopupDisplay.showSimplePopup(this, null, Utils.getErrorMessage(response.getErrorModel()));
                    break;
            }
        });

        ((ConfirmCouponViewModel)viewModel).getResultNavigationState().observe(this, response -> {
            switch (response.getStatus()) {
                case SUCCESS:
                    // A non-null balance is copied into the view model field, the slip state and
                    // the header. A null balance, LOADING and ERROR change nothing.
                    if (response.getData() != null) {
                        ((ConfirmCouponViewModel) viewModel).balance = response.getData();
                        ((ConfirmCouponViewModel) viewModel).getSlipState().setBalance(response.getData());
                        ((CouponListBinding2)binding).couponHeader.setBalance(response.getData());
                    }
                    break;
                case LOADING:
                    break;
                case ERROR:
                    break;
            }

        });


        ((ConfirmCouponViewModel)viewModel).getSuccessTitle().observe(this, couponDetails -> {
            trackEvent("Kuponlarıma_get");
            // The shared coupon is cleared before the coupons list opens, and then this screen
            // finishes.
            CouponManager.getInstance().clearCoupon();
            Utils.startActivityWithFlags(MyCouponsActivity.class, null, false);
            finish();
        });




        ((ConfirmCouponViewModel)viewModel).getShareEnabled().observe(this, aBoolean -> {
           ((ConfirmCouponViewModel)viewModel).shareOnSocial(null);
        });

        ((ConfirmCouponViewModel)viewModel).getCouponDetails().observe(this, couponDetails -> {
            // The dialog returns a coupon key, which goes to shareOnSocial. The share-enabled
            // observer above calls shareOnSocial with null instead.
            ShareCouponDialog.Companion.show(this, couponKey -> {
                ((ConfirmCouponViewModel)viewModel).shareOnSocial(couponKey);
                return null;
            });
        });

        ((ConfirmCouponViewModel)viewModel).getConfirmState().observe(this, response -> {
            switch (response.getStatus()) {
                case SUCCESS:
                    ((ConfirmCouponViewModel)viewModel).reloadResult();
                    // The result is reloaded before the success banner is shown. An error goes to
                    // Utils.showServiceError.
                    ActivityExtKt.showBannerSnackbar(this, getString(StringResources.successMessage), ResourceIdsPrimary.bannerSuccess);
                    break;
                case LOADING:
                    break;
                case ERROR:
                    Utils.showServiceError(response.getErrorModel());
                    break;
            }
        });

        ((ConfirmCouponViewModel)viewModel).getToastMessage().observe(this, errorMessage -> PopupDisplay.showSimplePopup(ConfirmCouponActivity.this, null, errorMessage));


        ((ConfirmCouponViewModel)viewModel).getSuccessCount().observe(this, couponDetails -> {
            // Opens a fixed web page and ignores the value that was emitted.
            Utils.openUrl("https://www.lottery.example/kuponlarim");
        });

        ((ConfirmCouponViewModel)viewModel).getChangeVisible().observe(this, aBoolean -> {
            // Clears the shared coupon, so closing from here leaves no events behind.
            CouponManager.getInstance().clearCoupon();
            trackEvent("Yeni_kupon_yarat");
            finish();
        });




        ((ConfirmCouponViewModel)viewModel).getWinningStatus().observe(this, couponDetails -> {
            // The event is tracked before the slip state is reset.
            trackEvent("Təkrar_oyna");
            ((ConfirmCouponViewModel)viewModel).resetSlipState();
        });

        // The coupon's systems are worked out in the background after each change (a row removed, the
        // markets read again on resume): once they are in, the totals are laid out again.
        ((ConfirmCouponViewModel)viewModel).getBalanceData().observe(this, aBoolean -> ((ConfirmCouponViewModel)viewModel).getEventSlipItem().setLayoutData());

        ((ConfirmCouponViewModel)viewModel).getProgressVisible().observe(this, aBoolean -> {
            ((ConfirmCouponViewModel)viewModel).getSlipState().setPending(aBoolean);
        });

        ((ConfirmCouponViewModel)viewModel).getStakeSummary().removeObservers(this);
        ((ConfirmCouponViewModel)viewModel).getStakeSummary().observe(this, stakeSummary1 -> {
            // A user who is not logged in is sent to login and nothing is played. A logged-in user
            // gets both keyboards closed and the play button disabled. The button stays disabled
            // until the play request observer re-enables it.
            if(!SessionManager.isLoggedIn()) {
                Utils.openLogin(ConfirmCouponActivity.this);
            } else {
                ((CouponListBinding2) binding).eventSlip.hideKeyboard();
                ActivityExtKt.hideKeyboard(ConfirmCouponActivity.this);
                trackEvent("İndi_Oyna");
                ((CouponListBinding2) binding).eventSlip.setButtonEnabled(Boolean.FALSE);
                ((ConfirmCouponViewModel) viewModel).checkCouponAndPlay();
            }
        });


        ((ConfirmCouponViewModel)viewModel).getResultNavigation().removeObservers(this);
        ((ConfirmCouponViewModel)viewModel).getResultNavigation().observe(this, loading -> {
            // Uses the same login gate as playing, but only refreshes the balance.
            if(!SessionManager.isLoggedIn()) {
                Utils.openLogin(ConfirmCouponActivity.this);
            } else {
                ((CouponListBinding2) binding).eventSlip.hideKeyboard();
                ActivityExtKt.hideKeyboard(ConfirmCouponActivity.this);
                ((ConfirmCouponViewModel) viewModel).refreshBalance();
            }
        });

        ((ConfirmCouponViewModel)viewModel).getBalanceText().observe(this, aBoolean -> submitCoupon());


        ((ConfirmCouponViewModel)viewModel).getPendingCoupon().observe(this, object -> confirmDeleteMatches());


        ((ConfirmCouponViewModel)viewModel).getEventsCount().observe(this, couponKeys -> {
            // Uses the sheet created at the top of this method.
            systemSheet.show(getSupportFragmentManager());
        });
        ((ConfirmCouponViewModel)viewModel).getLoadingState().observe(this, loading -> {
            // Uses the settings sheet created or reused at the top of this method.
            couponSettingsSheet.show(false);
        });

        ((ConfirmCouponViewModel)viewModel).getCouponFooter().observe(this, couponDays -> ((ConfirmCouponViewModel)viewModel).resetSlipState());


        ((ConfirmCouponViewModel)viewModel).sendConfirmEvent();
        ((ConfirmCouponViewModel)viewModel).getWarningState().observe(this, aBoolean -> ((CouponListBinding2)binding).eventSlip.setInfoVisibility(aBoolean));

        ((ConfirmCouponViewModel)viewModel).getBalanceData().observe(this, balance -> ((CouponListBinding2)binding).couponHeader.setMatchCount(CouponManager.getInstance().couponEvents.size()));

        // Runs after all observers are registered.
        showCancelWarningIfNeeded();
    }

    public final void showCancelWarningIfNeeded() {
        // The warning appears only while the read flag in preferences is unset, which counts as
        // false, and the coupon config enables it. This method does not set the flag.
        if(!Prefs.Companion.getInstance().getBoolean("CANCEL_COUPON_WARNING_READ", false) && AppConfigHelper.Companion.getCoupon().getCancelWarning()){
            CancelWarningDialog.Companion.showWith(() -> null);
        }
    }

    public final void confirmDeleteMatches() {
        // Confirming sends two analytics hits, clears the shared coupon, writes the remaining
        // event count to the header and finishes. Cancelling keeps the coupon and the screen.
        PopupDisplay.showPromptDialog(this,"", "Kuponunuzdan mərcləri silmək istədiyinizə əminsiniz?", "Bəli", "Xeyr",null, new DialogCallback() {
            @Override
            public void onConfirm() {
                GoogleAnalyticsTracker.getInstance().sendCustomHit("kupon-yap", "hemen-oyna", "red");
                AnalyticsTracker.logSimpleEvent("kupon_onay_sil_evet");
                CouponManager.getInstance().clearCoupon();
                ((CouponListBinding2)binding).couponHeader.setMatchCount(CouponManager.getInstance().couponEvents.size());
                finish();
            }


            @Override
            public void onCancel() {

            }
        });
    }




    @Override
    public void onBackPressed() {

        // Back is ignored while the slip is pending. While it is submitting, the screen closes
        // only if hasValidSuccessItem holds, and the coupon is cleared first. Otherwise the slip
        // resets and the screen stays.
        if(!((ConfirmCouponViewModel)viewModel).getSlipState().isPending()) {
            if (((ConfirmCouponViewModel) viewModel).getSlipState().getSubmitting()) {
                if (((ConfirmCouponViewModel) viewModel).hasValidSuccessItem()) {
                    CouponManager.getInstance().clearCoupon();
                    super.onBackPressed();
                } else {
                    ((ConfirmCouponViewModel) viewModel).resetSlipState();
                }
            } else {
                super.onBackPressed();
            }
            // On every back press that is not pending, even after super.onBackPressed, a
            // multiplier of 0 is restored to the configured minimum price.
            if(CouponManager.getInstance().multiplier == 0) CouponManager.getInstance().multiplier = AppConfigHelper.Companion.getCoupon().getMinPrice();
        }
    }

    /**
     * Every event shares one category and action. Only the label changes.
     */
    public final void trackEvent(String label) {
        AnalyticsTracker.INSTANCE.trackEvent("HomePage", "Kuponum", label);
    }


    /**
     * The checks run in order: login, completeness, minimum price, maximum price. The first one
     * that fails shows a popup and stops. Only a coupon that passes all of them reaches the name
     * dialog.
     */
    public final void submitCoupon(){
        if(!SessionManager.isLoggedIn()) {
            Utils.openLogin(this);
        } else {
            AnalyticsTracker.logSimpleEvent("kupon_onay_kaydet");
            if(!CouponManager.getInstance().isFull()){
                PopupDisplay.showSimplePopup(this, null, "Vauçeriniz MBS tələbinə cavab vermir");
                return;
            }
            // The price is multiplier × totalColumns. For example, 2 × 3 = 6 is checked against
            // the configured maximum. Any product below the configured minimum is rejected.
            if(CouponManager.getInstance().multiplier * CouponManager.getInstance().totalColumns < AppConfigHelper.Companion.getCoupon().getMinPrice()) {
                PopupDisplay.showSimplePopup(this, null, "Kuponun qiyməti minimumdur " + FormatUtils.formatIntegerLocale(AppConfigHelper.Companion.getCoupon().getMinPrice()) + " AZN olmalıdır");
                return;
            }

            // The same product is tested against the maximum. With a maximum of 5, 2 × 3 = 6 is
            // rejected, while exactly 5 passes because the test is strict.
            if (CouponManager.getInstance().multiplier * CouponManager.getInstance().totalColumns > AppConfigHelper.Companion.getCoupon().getMaxPrice()) {
                PopupDisplay.showSimplePopup(this, null, "Maksimum kupon qiyməti " + FormatUtils.formatIntegerLocale(AppConfigHelper.Companion.getCoupon().getMaxPrice()) + " AZN olmalıdır");
                return;
            }

            SaveCouponDialog.showDialog(this, name -> {
                // A null or empty name shows a popup on the current activity and requests nothing.
                // Any other name goes to fetchBetDetails.
                if(name == null || name.toString().isEmpty()) {
                    PopupDisplay.showSimplePopup(MyApplication.Companion.getCurrentActivity(), null, "Kuponun adını yoxlayın");
                } else {
                    ((ConfirmCouponViewModel)viewModel).fetchBetDetails(name.toString());
                }
            }).show();

        }
    }


    /**
     * A success without data becomes a failure with code -1. Otherwise the data is stored as the
     * view model's playResponse, and then onConfirmClicked runs.
     */
    public final void handlePlayResponse(Resource<PlayCouponResponse> it) {
        hideSoftKeyboard();
        if(it.getData() == null){
            ((ConfirmCouponViewModel)viewModel).showFailedCoupon(new ServiceErrorModel("Kuponunuzu oynamaq mümkün olmadı!", "-1", null, null, null));
        }
        else {
            ((ConfirmCouponViewModel)viewModel).playResponse = it.getData();
            ((ConfirmCouponViewModel)viewModel).onConfirmClicked();
        }
    }

}
