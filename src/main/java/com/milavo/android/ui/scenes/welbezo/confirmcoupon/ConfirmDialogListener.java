/*
 * Dialog callback for the coupon confirmation prompt: confirming clears the coupon through the
 * activity's WelbeZoViewModel and then closes the activity, while cancelling does nothing.
 */
package com.milavo.android.ui.scenes.welbezo.confirmcoupon;

import callbacks.DialogCallback;

import app.welbezo.coupon.WelbeZoViewModel;

public class ConfirmDialogListener implements DialogCallback {
    public final SPConfirmCouponActivity activity;
    public ConfirmDialogListener(SPConfirmCouponActivity a) {
        this.activity = a;
    }
    @Override
    public void onConfirm() {
        ((WelbeZoViewModel)
                SPConfirmCouponActivity.getDialogViewModel(activity)).clearCoupon();
        activity.finish();
    }
    @Override
    public void onCancel() {
    }
}
