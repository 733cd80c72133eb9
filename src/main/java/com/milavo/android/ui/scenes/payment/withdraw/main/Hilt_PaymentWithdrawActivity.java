/*
 * Runs inject from a context-available listener added in the constructor, so the activity is
 * injected before onCreate's own code runs. The public injected flag stops any later call from
 * injecting again.
 */
package com.milavo.android.ui.scenes.payment.withdraw.main;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.announcement.PaymentWithdrawActivityEntryPoint;

import com.milavo.android.ui.scenes.SceneActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of PaymentWithdrawActivity: injects it through its activity component once its
 * context is available. It only works as that class's superclass.
 */
public abstract class Hilt_PaymentWithdrawActivity extends SceneActivity {
    public boolean injected = false;

    public Hilt_PaymentWithdrawActivity() {
        super();
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    public void inject() {
        // Casting through Object lets both casts compile. At run time, this object must be a
        // component holder and a PaymentWithdrawActivity.
        if (!injected) {
            injected = true;
            ((PaymentWithdrawActivityEntryPoint) (
                    (GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this))
                    .generatedComponent()).inject((PaymentWithdrawActivity) UnsafeCasts.<Object>unsafeCast(this));
        }
    }
}
