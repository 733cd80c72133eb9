package com.milavo.android.ui.scenes.coupons.lotereyadetail;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.milavo.android.ui.scenes.SceneActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import lotereyainjection.IxnozoCouponDetailActivity_GeneratedInjector;

/**
 * Hilt base for the ixnozo coupon detail activity. The listener is registered in the constructor
 * so it exists before any context arrives.
 */
public abstract class Hilt_IxnozoCouponDetailActivity extends SceneActivity {

    /**
     * Set ahead of the injector call, limiting injection to one run per instance.
     */
    public boolean injected = false;

    public Hilt_IxnozoCouponDetailActivity() {
        registerInjectListener();
    }

    // Injects dependencies as soon as a context becomes available.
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
            injected = true;
            ((IxnozoCouponDetailActivity_GeneratedInjector)((GeneratedComponentManagerHolder)UnsafeCasts.unsafeCast(this)).generatedComponent()).injectIxnozoCouponDetailActivity(UnsafeCasts.unsafeCast(this));
        }
    }
}
