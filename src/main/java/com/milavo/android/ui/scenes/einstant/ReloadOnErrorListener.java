package com.milavo.android.ui.scenes.einstant;

import app.shared.core.callbacks.ActionCallback;
import app.shared.core.data.result.ApiError;

import kotlin.jvm.internal.Intrinsics;

/**
 * Dialog callback for errors in EInstantPortraitActivity. It logs out through the
 * activity's view model.
 */
public final class ReloadOnErrorListener implements ActionCallback {
    public final ApiError apiError;
    public final EInstantPortraitActivity activity;

    public ReloadOnErrorListener(ApiError apiError, EInstantPortraitActivity activity) {
        this.apiError = apiError;
        this.activity = activity;
    }

    // Both dialog actions log out only for the error code "misli.900001".
    @Override
    public void onLoginRequired() {
        ApiError error = this.apiError;
        // A null error or any other code makes both callbacks do nothing.
        if (Intrinsics.areEqual(error == null ? null : error.getCode(), "misli.900001")) {
            ((EInstantWebViewModel) EInstantPortraitActivity.viewModelOf(this.activity)).logout();
        }
    }

    @Override
    public void onRetryRequired() {
        ApiError error = this.apiError;
        if (Intrinsics.areEqual(error == null ? null : error.getCode(), "misli.900001")) {
            ((EInstantWebViewModel) EInstantPortraitActivity.viewModelOf(this.activity)).logout();
        }
    }
}
