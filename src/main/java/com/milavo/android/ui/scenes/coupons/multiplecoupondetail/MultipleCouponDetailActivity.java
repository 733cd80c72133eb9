/*
 * Shows a coupon made of several odd groups. It binds the layout to its view model, reads the
 * coupon that the launching intent passes as a JSON string and loads it into the view model. It
 * also pushes each new list of odd-group rows from the view model into the view model's adapter.
 */
package com.milavo.android.ui.scenes.coupons.multiplecoupondetail;

import app.ui.binding.CouponActionBarBinding;
import app.presentation.viewmodel.AbstractViewModel;
import app.resources3.ResourceIdsPrimary;

import android.content.Intent;
import android.os.Bundle;

import com.milavo.android.network.responses.CouponDetailResponse;
import com.milavo.android.ui.scenes.SceneActivity;
import com.google.gson.Gson;

public class MultipleCouponDetailActivity extends SceneActivity {

    public String couponId;

    @Override
    public int getLayoutId() {
        return ResourceIdsPrimary.activity_multiple_coupon_detail;
    }

    @Override
    public Class getViewModelClass() {
        return MultipleCouponDetailViewModel.class;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initCouponView();
        loadCouponFromIntent();
        observeViewModel();
    }

    private void initCouponView() {
        CouponActionBarBinding couponBinding = (CouponActionBarBinding) binding;
        couponBinding.setCouponModel((AbstractViewModel) viewModel);
        ((CouponActionBarBinding) binding).setLifecycleOwner(this);
    }

    private void observeViewModel(){
        MultipleCouponDetailViewModel couponModel = (MultipleCouponDetailViewModel) viewModel;
        couponModel.getOddGroupRows().observe(this, rows -> couponModel.getAdapter().setList(rows));
    }

    public final void loadCouponFromIntent() {
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        // With no extras at all, nothing is loaded and the activity stays open, while a missing or
        // empty oddGroup closes it.
        if (extras != null) {
            String isOddGroup = extras.getString("oddGroup");
            // When the sender leaves out the status, the coupon loads as COMPLETED; for example,
            // extras holding only couponId and oddGroup give the status COMPLETED.
            String couponStatus = extras.getString("couponStatus", "COMPLETED");
            couponId = extras.getString("couponId");

            if (isOddGroup != null && !isOddGroup.isEmpty()) {
                // Gson maps the JSON onto CouponDetailResponse, and malformed JSON makes it throw,
                // which nothing here catches.
                CouponDetailResponse resp = new Gson().fromJson(isOddGroup, CouponDetailResponse.class);
                ((MultipleCouponDetailViewModel) viewModel).loadCoupon(resp, couponStatus);
            } else {
                // Nothing to show without a serialized coupon.
                finish();
            }
        }
    }


}
