/*
 * Base class for PaymentDepositActivity that performs member injection exactly once: the
 * constructor registers a context-available listener, and its callback calls inject(), which casts
 * this instance to reach the generated component and injects the concrete PaymentDepositActivity.
 */
package com.milavo.android.ui.scenes.payment.deposit.main;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.milavo.android.ui.scenes.SceneActivity;

import content.viewmodel.PaymentDepositActivityComponent;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltPaymentDepositActivity
        extends SceneActivity {
    /**
     * Stays true after the first inject(), so later calls skip the component entirely.
     */
    public boolean injected = false;

    public HiltPaymentDepositActivity() {
        super();
        registerInjectListener();
    }

    // Injects dependencies as soon as the activity's context becomes available.
    private void registerInjectListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    public void inject() {
        if (!injected) {
            // The flag is raised first, so an exception during injection leaves it set and no
            // retry happens; the object must implement GeneratedComponentManagerHolder and be a
            // PaymentDepositActivity for the casts to succeed.
            injected = true;
            ((PaymentDepositActivityComponent) (
                    (GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this))
                    .generatedComponent()).inject((PaymentDepositActivity) UnsafeCasts.<Object>unsafeCast(this));
        }
    }
}
