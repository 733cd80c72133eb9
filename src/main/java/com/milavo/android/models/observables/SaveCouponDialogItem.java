package com.milavo.android.models.observables;

import listeners.ResetPasswordOptionListener;

import androidx.lifecycle.L_2;

import base.BaseFragment2;

/**
 * Dialog model holding the name typed for a coupon being saved.
 */
public class SaveCouponDialogItem extends BaseFragment2 {

    private String couponName;

    private final ResetPasswordOptionListener selectListener;
    private final L_2 dismissResult;

    public SaveCouponDialogItem(ResetPasswordOptionListener selectListener, L_2 dismissResult) {
        this.selectListener = selectListener;
        this.dismissResult = dismissResult;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public void onDismissButtonClicked() {
        dismissResult.o(true);
    }

    /**
     * Passes couponName, which is null if never set, then dismisses.
     */
    public void onSaveButtonClicked() {
        selectListener.onSelect(couponName);
        dismissResult.o(true);
    }
}
