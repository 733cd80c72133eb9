/*
 * Confirmation-dialog callback for cancelling one coupon: confirming builds a DeleteCouponRequest
 * for the stored coupon id and sends it through the view model's data source, whose outcome is
 * delivered to the view model's cancel-coupon LiveData.
 */
package com.milavo.android.ui.scenes.coupons.contents;

import com.milavo.android.network.requests.DeleteCouponRequest;

import com.app.android.listeners.DialogActionListener;

public final class MyCouponsContentViewModel$CancelDialogListener implements DialogActionListener {
    private final MyCouponsContentViewModel viewModel;
    private final String couponId;

    public MyCouponsContentViewModel$CancelDialogListener(String couponId, MyCouponsContentViewModel viewModel) {
        this.couponId = couponId;
        this.viewModel = viewModel;
    }

    /**
     * Dismissing the dialog sends no request, so the coupon is left as it is.
     */
    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
        DeleteCouponRequest request = new DeleteCouponRequest(couponId);
        viewModel.getDataSource().cancel(request, viewModel.getCancelCouponLiveData());
    }
}
