/*
 * Dialog callback for the bonus prompt that a failed play can raise. Confirming stores the offered
 * bonus amount as the coupon multiplier and plays again; cancelling does nothing.
 */
package com.milavo.android.ui.scenes.confirmcoupon;

import callbacks.DialogCallback;

import app.coupon.confirm.ConfirmCouponViewModel;

import com.milavo.android.utils.manager.CouponManager;

public class BonusAmountCallback implements DialogCallback {

    /**
     * This is 0 when the play error carried no bonus figure.
     */
    public final int bonusAmount;
    public final ConfirmCouponActivity activity;

    public BonusAmountCallback(ConfirmCouponActivity activity, int amount){
        this.activity = activity;
        this.bonusAmount = amount;
    }

    @Override
    public void onConfirm() {
        CouponManager.getInstance().setMultiplier(bonusAmount);
        ((ConfirmCouponViewModel) ConfirmCouponActivity.getViewModelForBonus(activity)).checkCouponAndPlay();
    }

    @Override
    public void onCancel() {
    }
}
