/*
 * Dialog callback for the coupon-saved dialog. Confirming finishes the application's current
 * activity and opens the coupons list with a screen-type extra; cancelling does nothing.
 */
package com.milavo.android.ui.scenes.confirmcoupon;

import callbacks.DialogCallback;

import android.os.Bundle;

import com.milavo.android.MyApplication;
import com.milavo.android.ui.scenes.coupons.MyCouponsActivity;
import com.milavo.android.utils.Utils;

public class CouponSavedCallback implements DialogCallback {

    public final ConfirmCouponActivity activity;

    public CouponSavedCallback(ConfirmCouponActivity activity){
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        Bundle bundle = new Bundle();
        bundle.putString("screenType", "İdman");
        // This finishes whichever activity is current, not necessarily the one stored in the
        // field.
        MyApplication.Companion.getCurrentActivity().finish();
        Utils.startActivityWithFlags(MyCouponsActivity.class, bundle, false);
    }

    @Override
    public void onCancel() {

    }
}
