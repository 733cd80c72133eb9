/*
 * Supplies the dependency-injection step for the coupon detail activity. The constructor registers
 * a context listener, and when the activity receives its context, that listener calls inject,
 * which casts this activity to the component holder and passes it to its generated injector at
 * most once.
 */
package com.milavo.android.ui.scenes.coupons.detail;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.milavo.android.ui.scenes.SceneActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import coupondetailinjection.CouponDetailActivity_GeneratedInjector;

public abstract class Hilt_CouponDetailActivity extends SceneActivity {

    public boolean injected = false;

    public Hilt_CouponDetailActivity() {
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
        // The flag is set before the injector runs, so any later call, from the listener or
        // elsewhere, does nothing.
        if (!injected) {
            injected = true;
            ((CouponDetailActivity_GeneratedInjector)((GeneratedComponentManagerHolder)UnsafeCasts.unsafeCast(this)).generatedComponent()).injectCouponDetailActivity(UnsafeCasts.unsafeCast(this));
        }
    }
}
