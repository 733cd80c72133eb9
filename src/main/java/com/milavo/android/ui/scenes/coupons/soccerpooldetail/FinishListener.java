/*
 * Closes the given WelbeZoCouponDetailActivity whichever dialog button is pressed. The success
 * popup uses it so that either choice ends the screen.
 */
package com.milavo.android.ui.scenes.coupons.soccerpooldetail;

import callbacks.DialogCallback;

public class FinishListener implements DialogCallback {
    public final WelbeZoCouponDetailActivity activity;

    public FinishListener(WelbeZoCouponDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.finish();
    }

    @Override
    public void onCancel() {
        activity.finish();
    }
}
