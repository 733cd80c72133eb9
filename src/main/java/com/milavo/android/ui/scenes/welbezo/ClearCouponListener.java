/*
 * Prompt-dialog callback for WelbeZoActivity's back button. Confirming reads the pager's current
 * page index through the activity's static accessors and passes it to the view model's
 * selectEventIndex. Cancelling does nothing.
 */
package com.milavo.android.ui.scenes.welbezo;

import app.ui.binding.WelbeZoFragmentBinding;

import callbacks.DialogCallback;

import app.welbezo.ActiveProgramViewModel;

public class ClearCouponListener implements DialogCallback {
    public final WelbeZoActivity activity;

    public ClearCouponListener(WelbeZoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        ((ActiveProgramViewModel) WelbeZoActivity.viewModelOf(this.activity))
                .selectEventIndex(((WelbeZoFragmentBinding) WelbeZoActivity.bindingOf(this.activity)).pager.getCurrentItem());
    }

    @Override
    public void onCancel() {
    }
}
