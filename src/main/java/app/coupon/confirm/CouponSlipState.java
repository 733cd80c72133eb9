/*
 * Observable slip state for data binding: visibility of the content and empty views, the pending
 * and submitting flags, the balance, and the current success, pending or failure item. Each setter
 * stores its value and then raises a fixed binding id so bound views refresh.
 */
package app.coupon.confirm;

import androidx.databinding.BaseObservable;

import android.view.View;

import androidx.lifecycle.LiveData;

import com.milavo.android.models.Balance;
import com.milavo.android.models.observables.CouponSuccessItem;
import com.milavo.domain.model.ServiceErrorModel;
import com.milavo.android.network.responses.PlayCouponResponse;

/**
 * Observable state of the coupon confirmation screen.
 * Holds CouponSuccessItem and visibility/empty state.
 */
public class CouponSlipState extends BaseObservable {

    /**
     * Replaced, never changed in place, by showFailure, showSuccess and showPending, which all
     * raise id 55, so the last call decides what the screen shows.
     */
    public CouponSuccessItem successItem;
    public boolean pending;
    public boolean submitting;
    /**
     * Content starts visible and the empty state hidden until the view model's refreshCouponList
     * changes them.
     */
    public int contentVisibility = View.VISIBLE;
    public int emptyStateVisibility = View.GONE;
    public Balance balance;

    public CouponSuccessItem getSuccessItem() {
        return successItem;
    }

    /**
     * Fixed text that does not depend on any state.
     */
    public String getEmptyMessage() {
        return "Kuponunuza əlavə edilmiş mərc yoxdur.";
    }

    /**
     * Returns the primitive flag boxed.
     */
    public Boolean getSubmitting() {
        return submitting;
    }

    /** Clears the submitting flag. */
    public void clearSubmitting() {
        this.submitting = false;
        // Shares id 214 with startSubmitting, so one binding follows the flag both ways.
        notifyPropertyChanged(214);
    }

    public int getContentVisibility() {
        return contentVisibility;
    }

    public int getEmptyStateVisibility() {
        return emptyStateVisibility;
    }

    public boolean isPending() {
        return pending;
    }

    public void setBalance(Balance balance) {
        this.balance = balance;
        // Id 23 is raised only by this setter.
        notifyPropertyChanged(23);
    }

    public void showFailure(ServiceErrorModel error, LiveData couponFooter, LiveData stakeSummary) {
        // A failure item carries an empty play response together with the error.
        successItem = new CouponSuccessItem(new PlayCouponResponse(), error, couponFooter, stakeSummary);
        notifyPropertyChanged(55);
    }

    public void showSuccess(PlayCouponResponse result, LiveData successCountData, LiveData successTitle,
                            LiveData shareEnabled, LiveData couponDetails, LiveData winningStatus,
                            LiveData changeVisible, LiveData couponFooter, LiveData stakeSummary,
                            boolean isShareOnCouponSocial) {
        successItem = new CouponSuccessItem(result, successCountData, successTitle, shareEnabled, couponDetails,
                winningStatus, changeVisible, couponFooter, stakeSummary, isShareOnCouponSocial);
        notifyPropertyChanged(55);
    }

    public void showPending(LiveData successTitle, LiveData couponFooter) {
        // Only the title and footer holders are bound to the pending item.
        successItem = new CouponSuccessItem(successTitle, couponFooter);
        notifyPropertyChanged(55);
    }

    public void setPending(boolean pending) {
        this.pending = pending;
        // Id 213 is raised only here, for the pending flag.
        notifyPropertyChanged(213);
    }

    /** Sets the submitting flag. */
    public void startSubmitting() {
        this.submitting = true;
        notifyPropertyChanged(214);
    }

    public void setContentVisibility(int contentVisibility) {
        this.contentVisibility = contentVisibility;
        notifyPropertyChanged(49);
    }

    public void setEmptyStateVisibility(int emptyStateVisibility) {
        this.emptyStateVisibility = emptyStateVisibility;
        notifyPropertyChanged(70);
    }
}
