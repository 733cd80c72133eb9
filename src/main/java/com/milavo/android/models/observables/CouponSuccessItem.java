/*
 * View model for the result of playing a coupon. From a PlayCouponResponse and an optional error
 * it derives fail, late and multiple-error states, which drive the result icon, the messages, the
 * visibility flags and the fail-button label. Button handlers post true into LiveData objects that
 * the caller supplies or that the lazy getters create, and the hosting screen reacts to them. The
 * share handler either opens a social profile or posts a share event. Odd-change acceptance is
 * read from Prefs when the item is created and written back when the fail-state retry button is
 * pressed with the checkbox ticked.
 */
package com.milavo.android.models.observables;

import androidx.databinding.BaseObservable;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.resources3.ColorResources;
import app.resources3.DrawableResources;
import app.resources3.StringResources;

import com.milavo.android.MyApplication;
import com.milavo.domain.model.ServiceErrorModel;
import com.milavo.android.network.responses.PlayCouponResponse;
import com.milavo.android.ui.scenes.social.profile.SocialProfileActivity;
import com.milavo.android.utils.Prefs;
import com.milavo.android.utils.Utils;
import com.milavo.android.utils.helpers.AnalyticsTracker;
import com.milavo.android.utils.helpers.SocialFollowManager;
import com.milavo.android.utils.manager.CouponManager;

public class CouponSuccessItem extends BaseObservable {
    /**
     * Labels that prefix the counts; their lengths set where the bold span starts in
     * getMultipleSuccessText and getMultipleFailText.
     */
    private final String successMultipleText = "Oynanan Kupon Adedi: ";
    private final String failMultipleText = "Oynanamayan Kupon Adedi: ";
    private PlayCouponResponse couponResponse;
    private boolean fromSave;
    /**
     * Final, so each of the three constructors assigns it, and each derives it in a different way.
     */
    private final boolean isFail;
    private boolean shareOnCafe;
    private boolean isLate;
    /**
     * Either the first response error or an error passed in directly; its code takes priority in
     * getErrorCode.
     */
    private ServiceErrorModel errorModel;
    private ServiceErrorModel infoModel;
    /**
     * Boxed and left null by the third constructor; every reader checks it for null before
     * unboxing.
     */
    private Boolean hasMultipleError;
    private boolean isAcceptOddChangedChecked = false;
    /**
     * Used to read the two acceptance flags below and to write them in onPlayAgainButton.
     */
    Prefs preferenceHelper = Prefs.Companion.getInstance();
    /**
     * Both flags are read once, when the instance is created, so later preference writes do not
     * reach this instance.
     */
    boolean acceptHigherOddChanges = preferenceHelper.getBoolean("ACCEPT_HIGHER_ODD_CHANGES", false);
    boolean acceptLowerOddChanges = preferenceHelper.getBoolean("ACCEPT_LOWER_ODDS_CHANGES", false);

    /**
     * Live listeners
     */
    private LiveData goToWebsiteResult;
    private LiveData goToCouponsResult;
    private LiveData playAgainCouponResult;
    private LiveData shareOnSocialResult;
    private LiveData addCommentResult;
    private LiveData newCouponResult;
    private LiveData goBackResult;
    private LiveData playButtonResult;

    /**
     * Full constructor for a played coupon: it stores every listener, derives the state from the
     * counts, and takes the first error and info entries.
     */
    public CouponSuccessItem(final PlayCouponResponse couponResponse, final LiveData goToWebsiteResult, final LiveData goToCouponsResult, final LiveData shareOnSocialResult, final LiveData addCommentResult, final LiveData playAgainCouponResult, final LiveData newCouponResult, final LiveData goBackResult, final LiveData playButtonResult, final boolean share) {
        this.couponResponse = couponResponse;
        this.goToWebsiteResult = goToWebsiteResult;
        this.goToCouponsResult = goToCouponsResult;
        this.shareOnSocialResult = shareOnSocialResult;
        this.addCommentResult = addCommentResult;
        this.playAgainCouponResult = playAgainCouponResult;
        this.newCouponResult = newCouponResult;
        this.goBackResult = goBackResult;
        // Failed means no coupon succeeded and at least one errored, e.g. success 0 and error 2;
        // late means not failed with some pending, e.g. success 1 and pending 1.
        this.isFail = couponResponse.successCount == 0 && couponResponse.errorCount > 0;
        this.isLate = !isFail && couponResponse.pendingCount > 0;
        this.shareOnCafe = share;
        // The first error becomes the error model, so getErrorCode falls back to the second error
        // only when the first one's code is null or empty.
        this.errorModel = couponResponse.errors != null && couponResponse.errors.size() > 0 ? couponResponse.errors.get(0) : null;
        this.infoModel = couponResponse.info != null && couponResponse.info.size() > 0 ? couponResponse.info.get(0) : null;
        // Two or more errors switch getErrorMessage to the two-message layout.
        this.hasMultipleError = couponResponse.errors != null && couponResponse.errors.size() > 1;
        this.playButtonResult = playButtonResult;
    }

    /**
     * Also counts as failed when the given error has a message, even if the counts show success.
     * isLate and shareOnCafe stay false, and listeners not passed in stay null until a lazy getter
     * creates them.
     */
    public CouponSuccessItem(final PlayCouponResponse couponResponse, final ServiceErrorModel errorModel, final LiveData goBackResult, final LiveData playButtonResult) {
        this.errorModel = errorModel;
        this.couponResponse = couponResponse;
        this.goBackResult = goBackResult;
        this.playButtonResult = playButtonResult;
        this.isFail = (couponResponse.successCount == 0 && couponResponse.errorCount > 0) || (errorModel != null && errorModel.getMessage() != null);
        this.infoModel = couponResponse.info != null && couponResponse.info.size() > 0 ? couponResponse.info.get(0) : null;
        this.hasMultipleError = couponResponse.errors != null && couponResponse.errors.size() > 1;
    }

    /**
     * Has no response, so couponResponse stays null. Marking the item late makes getErrorMessage
     * return empty text, getSuccessImageSource return 0 and getWarningIconVisibility return false,
     * so those methods never reach the response.
     */
    public CouponSuccessItem(final LiveData goToCouponsResult, final LiveData goBackResult) {
        this.goToCouponsResult = goToCouponsResult;
        this.goBackResult = goBackResult;
        this.isFail = false;
        this.shareOnCafe = false;
        this.isLate = true;
    }

    /**
     * Unlike most getters, this one and getGoBackResult create nothing and return whatever the
     * constructor stored.
     */
    private MutableLiveData getGoToWebsiteResult() {
        return (MutableLiveData) this.goToWebsiteResult;
    }

    /**
     * Creates the LiveData on first use when the constructor got none; the cast requires any
     * supplied LiveData to be a MutableLiveData.
     */
    private MutableLiveData getGoToCouponsResult() {
        if (this.goToCouponsResult == null) {
            this.goToCouponsResult = new MutableLiveData();
        }
        return (MutableLiveData) this.goToCouponsResult;
    }

    private MutableLiveData getPlayAgainCouponResult() {
        if (this.playAgainCouponResult == null) {
            this.playAgainCouponResult = new MutableLiveData();
        }
        return (MutableLiveData) this.playAgainCouponResult;
    }

    private MutableLiveData getShareOnSocialResult() {
        if (this.shareOnSocialResult == null) {
            this.shareOnSocialResult = new MutableLiveData();
        }
        return (MutableLiveData) this.shareOnSocialResult;
    }

    private MutableLiveData getAddCommentResult() {
        if (this.addCommentResult == null) {
            this.addCommentResult = new MutableLiveData();
        }
        return (MutableLiveData) this.addCommentResult;
    }

    private MutableLiveData getNewCouponResult() {
        if (this.newCouponResult == null) {
            this.newCouponResult = new MutableLiveData();
        }
        return (MutableLiveData) this.newCouponResult;
    }

    private MutableLiveData getGoBackResult() {
        return (MutableLiveData) this.goBackResult;
    }

    private MutableLiveData getPlayButtonResult() {
        if (this.playButtonResult == null) {
            this.playButtonResult = new MutableLiveData();
        }
        return (MutableLiveData) this.playButtonResult;
    }

    private int getFailIcon() {
        return isOddChangedError() ? DrawableResources.ic_odds_changed : DrawableResources.ic_coupon_fail;
    }

    /**
     * Joins every error message, each followed by a newline; returns empty text when late or when
     * there are no errors.
     */
    private String getErrors() {
        if (isLate)
            return "";

        if (couponResponse.errors == null || couponResponse.errors.size() == 0) {
            return "";
        }

        StringBuilder builder = new StringBuilder();
        for (ServiceErrorModel errorModel : couponResponse.errors) {
            builder.append(errorModel.getMessage()).append("\n");
        }
        return builder.toString();
    }

    /**
     * Called only when hasMultipleError is true, so at least two errors exist and indices 0 and 1
     * are valid.
     */
    private SpannableString getSpecialStringErrors() {
        if (isLate)
            return new SpannableString("");

        if (couponResponse.errors == null || couponResponse.errors.size() == 0) {
            return new SpannableString("");
        }

        String msg0 = couponResponse.errors.get(0).getMessage();
        String msg1 = couponResponse.errors.get(1).getMessage();

        // With code 029 as the second error the first message is quoted and shown bold
        boolean isSpecialError = couponResponse.errors.get(1).getCode().equals("Misli.play.extended.029");

        // The normal layout puts a blank line between the two messages; errors after the second do
        // not appear in this text.
        String msg = msg0 + "\n\n" + msg1;

        if (isSpecialError) {
            msg = "\"" + msg0 + "\"\n" + msg1;
        }

        SpannableString stringBuilder = new SpannableString(msg);
        // Both spans cover msg0 plus two characters: the two line breaks in the normal layout, or
        // the two quotes in the quoted one. For example, msg0 "abc" styles characters 0 to 5.
        stringBuilder.setSpan(new StyleSpan(isSpecialError ? Typeface.BOLD : Typeface.NORMAL), 0, msg0.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The colour is resolved through the current activity's resources, so an activity must be
        // current when this runs.
        stringBuilder.setSpan(new ForegroundColorSpan(MyApplication.Companion.getCurrentActivity().getResources().getColor(isSpecialError ? ColorResources.special_error_text : ColorResources.error_text)), 0, msg0.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return stringBuilder;
    }

    /**
     * When failed, the order of preference is the two-error text, then the error model's message,
     * then all response errors joined. When not failed, the joined errors are returned, so
     * warnings can appear on a success.
     */
    public SpannableString getErrorMessage() {
        if (isLate)
            return new SpannableString("");

        if (isFail) {
            if (hasMultipleError != null && hasMultipleError)
                return new SpannableString(getSpecialStringErrors());

            if (errorModel != null)
                return new SpannableString(errorModel.getMessage());

            return new SpannableString(getErrors());
        } else {
            return new SpannableString(getErrors());
        }
    }

    public boolean isLive() {
        return couponResponse != null && couponResponse.liveBetGroupID != null;
    }

    /**
     * 0 means no image for a late result; a failure shows either the odds-changed icon or the
     * generic fail icon.
     */
    public int getSuccessImageSource() {
        if (isLate) {
            return 0;
        } else if (isFail) {
            return getFailIcon();
        } else {
            return DrawableResources.ic_coupon_success;
        }
    }

    /**
     * The action button shows for codes 010 and 011, and for 016 only while at least one
     * odd-change preference is off.
     */
    public boolean getFailActionButtonState() {
        if (getErrorCode() != null) {
            if ((getErrorCode().equals("Misli.play.extended.010") || getErrorCode().equals("Misli.play.extended.011"))) {
                return true;
            } else if (getErrorCode().equals("Misli.play.extended.016")) {
                return !acceptHigherOddChanges || !acceptLowerOddChanges;
            }
            return false;
        }
        return false;
    }

    /**
     * Codes 010, 011 and 016 use the non-default background; any other code, or no code at all,
     * keeps the default.
     */
    public boolean isFailButtonDefaultBackground() {
        if (getErrorCode() != null) {
            if ((getErrorCode().equals("Misli.play.extended.010") || getErrorCode().equals("Misli.play.extended.011") || getErrorCode().equals("Misli.play.extended.016"))) {
                return false;
            }
            return true;
        }
        return true;
    }

    /**
     * Code 016 gets the accept-and-play label and 010 or 011 the check-again label; any other code
     * gets an empty string.
     */
    public String getFailActionButtonText() {
        if (getErrorCode() != null) {
            if (getErrorCode().equals("Misli.play.extended.016")) {
                return "Qəbul et və oyna";
            } else if ((getErrorCode().equals("Misli.play.extended.010") || getErrorCode().equals("Misli.play.extended.011"))) {
                return "Yenidən yoxla";
            }
            return "";
        }
        return "";
    }

    public boolean isFail() {
        return isFail;
    }

    public boolean getShareOnCafeVisibility() {
        return shareOnCafe;
    }

    /**
     * In share mode the label points to the profile, matching what onShareOnSocialButton opens.
     */
    public String getSocialButtonText() {
        return shareOnCafe ? Utils.getResourceString(StringResources.go_to_profile) : Utils.getResourceString(StringResources.share_on_social);
    }

    public String getSocialMsg() {
        return MyApplication.Companion.getCurrentActivity().getResources().getString(StringResources.social_share_message);
    }

    public boolean isLate() {
        return isLate;
    }

    /**
     * Visible when more than one coupon was processed, e.g. success 2 plus error 1 gives 3.
     */
    public boolean getMultipleCountVisibility() {
        if (this.couponResponse == null) {
            return false;
        }

        return couponResponse.successCount + couponResponse.errorCount > 1;
    }

    /**
     * Only a result that is neither late nor failed but still reports errors shows the warning,
     * i.e. a partly successful play.
     */
    public boolean getWarningIconVisibility() {

        if (isLate) {
            return false;
        }

        if (isFail)
            return false;

        return couponResponse.errorCount > 1 || (couponResponse.errors != null && couponResponse.errors.size() > 0);
    }

    public SpannableString getMultipleFailText() {
        if (couponResponse != null) {
            // The bold span covers only the appended count. For example, a count of 12 spans from
            // the label length to two characters past it.
            SpannableString stringBuilder = new SpannableString(failMultipleText + couponResponse.errorCount);

            stringBuilder.setSpan(new StyleSpan(Typeface.BOLD), failMultipleText.length(), failMultipleText.length() + String.valueOf(couponResponse.errorCount).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return stringBuilder;
        }
        return new SpannableString("");
    }

    public SpannableString getMultipleSuccessText() {
        if (couponResponse != null) {
            // Same layout as the fail text, built with the success count.
            SpannableString stringBuilder = new SpannableString(successMultipleText + couponResponse.successCount);

            stringBuilder.setSpan(new StyleSpan(Typeface.BOLD), successMultipleText.length(), successMultipleText.length() + String.valueOf(couponResponse.successCount).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return stringBuilder;
        }
        return new SpannableString("");
    }

    /**
     * Zero unless the multiple-count block is visible.
     */
    public int getFailedCount() {
        return couponResponse == null || !getMultipleCountVisibility() ? 0 : couponResponse.errorCount;
    }

    /**
     * With an error model, fromSave chooses between the save-failed and play-failed texts.
     * Otherwise zero successes give play-failed and any success gives play-success, whether or not
     * sharing is on.
     */
    public String getMessage() {
        if (errorModel != null) {
            if (fromSave) {
                return Utils.getResourceString(StringResources.coupon_save_failed);
            } else {
                return Utils.getResourceString(StringResources.coupon_play_failed);
            }
        } else if (couponResponse == null) {
            return "";
        } else {

            if (couponResponse.successCount == 0) {
                return Utils.getResourceString(StringResources.coupon_play_failed);
            } else {
                if (shareOnCafe) {
                    return Utils.getResourceString(StringResources.coupon_play_success);
                } else {
                    return Utils.getResourceString(StringResources.coupon_play_success);
                }
            }
        }
    }

    /**
     * Visible only for a failure with a non-empty error message; getSuccessInfoVisibility returns
     * the opposite in every case.
     */
    public int getErrorMsgVisibility() {

        if (!isFail) {
            return View.GONE;
        }

        if (isFail && getErrorMessage() != null && !getErrorMessage().toString().isEmpty()) {
            return View.VISIBLE;
        }

        return View.GONE;

    }

    public int getSuccessInfoVisibility() {

        if (!isFail) {
            return View.VISIBLE;
        }

        if (isFail && getErrorMessage() != null && !getErrorMessage().toString().isEmpty()) {
            return View.GONE;
        }

        return View.VISIBLE;

    }

    /**
     * The comment button and comment text follow the same share flag.
     */
    public boolean getCommentButtonVisibility() {
        return shareOnCafe;
    }

    public boolean getCommentTextVisibility() {
        return shareOnCafe;
    }

    /**
     * A failure always has a message; a result that did not fail has one when errors were reported
     * or when fromSave is set.
     */
    public boolean isHasMessage() {
        if (!isFail) {

            if (couponResponse != null) {
                if (couponResponse.errorCount > 1) {
                    return true;
                }

                if (couponResponse.errors != null && couponResponse.errors.size() > 0) {
                    return true;
                }
            }

            return fromSave;
        }

        return true;

    }

    /**
     * True only for code 016 while at least one odd-change acceptance is off; this selects the
     * fail icon.
     */
    public boolean isOddChangedError() {
        return (getErrorCode() != null && getErrorCode().equals("Misli.play.extended.016") && (!acceptHigherOddChanges || !acceptLowerOddChanges));

    }

    /**
     * The error model's code wins. If that code is null or empty and there are several errors, the
     * second response error's code is used: an empty model code with errors [A, B] gives B's code.
     */
    private String getErrorCode() {

        String errorCode = errorModel != null ? errorModel.getCode() : null;
        String errorCode2 = hasMultipleError != null && hasMultipleError ? couponResponse.errors.get(1).getCode() : null;

        return errorCode == null || errorCode.isEmpty() ? errorCode2 : errorCode;
    }

    private boolean hasInsufficientBalance() {
        if (errorModel != null && errorModel.getCode() != null) {
            // Only this code counts as insufficient balance.
            if (errorModel.getCode().equals("misli.1100013")) {
                return true;
            }
        }
        return false;
    }

    public boolean getInsufficientBalanceState() {
        return hasInsufficientBalance();
    }

    public void onGoToWebsiteButton() {
        getGoToWebsiteResult().setValue(true);
    }

    public void onGoToCouponsButton() {
        getGoToCouponsResult().setValue(true);
    }

    /**
     * The fail-state retry is told apart by its view tag. It saves the ticked acceptance to both
     * preferences, marks the coupon dirty, and fires both the play-again and play events; any
     * other button fires only play-again.
     */
    public void onPlayAgainButton(View view) {
        if (view.getTag() != null && view.getTag().toString().equals("btn_play_again_fail")) {
            if (isAcceptOddChangedChecked) {
                preferenceHelper.putBoolean("ACCEPT_HIGHER_ODD_CHANGES", true);
                preferenceHelper.putBoolean("ACCEPT_LOWER_ODDS_CHANGES", true);
            }
            CouponManager.getInstance().setDirty(true);
            getPlayAgainCouponResult().setValue(true);
            getPlayButtonResult().setValue(true);
        } else {
            getPlayAgainCouponResult().setValue(true);
        }
    }

    /**
     * Only stored here; the preferences change only when the fail-state retry is pressed.
     */
    public void onAcceptOddsCheckedChanged(Boolean checked) {
        isAcceptOddChangedChecked = checked;
    }


    public void onAddCommentButton() {
        getAddCommentResult().setValue(true);
    }

    public void onNewCouponButton() {
        getNewCouponResult().setValue(true);
    }

    public void onGoBackButton() {
        getGoBackResult().setValue(true);
    }


    /**
     * In share mode this clears the coupon, opens the current social user's profile and finishes
     * the current activity. Otherwise it posts a share event for the screen to handle. Each path
     * sends its own analytics label.
     */
    public void onShareOnSocialButton() {
        if (shareOnCafe) {
            sendAnalytics("Misli_arenaya_get");
            CouponManager.getInstance().clearCoupon();
            Bundle bundle = new Bundle();
            bundle.putString("userId", SocialFollowManager.Companion.getCurrentSocialUserId());
            Utils.startActivityWithFlags(SocialProfileActivity.class, bundle, false);
            MyApplication.Companion.getCurrentActivity().finish();
        } else {
            getShareOnSocialResult().setValue(true);
            sendAnalytics("Misli_arenada_payla\u015f");
        }
    }

    private void sendAnalytics(String label) {
        // Category and action are fixed, so only the label tells the events apart.
        AnalyticsTracker.INSTANCE.trackEvent("HomePage", "Kuponum", label);
    }

}
