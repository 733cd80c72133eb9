/*
 * Backs a dialog that holds a typed coupon name. Both click handlers close it by setting
 * dismissResult to true, and the save handler first passes the current name to selectListener.
 */
package com.milavo.android.models.observables;

import listeners.ResetPasswordOptionListener;

import androidx.lifecycle.MutableLiveData;

import androidx.databinding.BaseObservable;

public class SaveCouponDialogItem extends BaseObservable {

    /**
     * Stays null until setCouponName runs; saving before that passes null to selectListener.
     */
    private String couponName;

    private final ResetPasswordOptionListener selectListener;
    private final MutableLiveData dismissResult;

    public SaveCouponDialogItem(ResetPasswordOptionListener selectListener, MutableLiveData dismissResult) {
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
        dismissResult.setValue(true);
    }

    public void onSaveButtonClicked() {
        selectListener.onSelect(couponName);
        dismissResult.setValue(true);
    }
}
