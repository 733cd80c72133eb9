/*
 * Dialog callback for the loyalty-points prompt. Confirming stores the points preference as false
 * and plays the coupon again through the activity's view model; cancelling does nothing.
 */
package com.milavo.android.ui.scenes.confirmcoupon;

import callbacks.DialogCallback;

import com.milavo.android.utils.Prefs;

import app.coupon.confirm.ConfirmCouponViewModel;

public class LoyaltyPointsOptOutCallback implements DialogCallback {

    public final ConfirmCouponActivity activity;

    public LoyaltyPointsOptOutCallback(ConfirmCouponActivity activity){
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        // The preference is saved before the play is retried.
        Prefs.Companion.getInstance().putBoolean("USE_MISLI_POINT", false);
        ((ConfirmCouponViewModel) ConfirmCouponActivity.getViewModelForSettings(activity)).checkCouponAndPlay();
    }

    @Override
    public void onCancel() {

    }
}
