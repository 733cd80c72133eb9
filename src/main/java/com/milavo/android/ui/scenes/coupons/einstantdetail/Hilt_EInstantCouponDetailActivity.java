/*
 * Provides dependency injection for the e-instant coupon detail activity. The constructor
 * registers a context listener whose callback runs inject. That method takes the generated
 * component from this activity, casts it to the matching injector and injects the activity, with a
 * flag that limits this to one time.
 */
package com.milavo.android.ui.scenes.coupons.einstantdetail;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.milavo.android.ui.scenes.SceneActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import einstantinjection.EInstantCouponDetailActivity_GeneratedInjector;

public abstract class Hilt_EInstantCouponDetailActivity extends SceneActivity {


    public boolean injected = false;

    public Hilt_EInstantCouponDetailActivity() {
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
            // The flag flips before injection, so every call after the first, including a second
            // context callback, skips the injector.
            injected = true;
            ((EInstantCouponDetailActivity_GeneratedInjector)((GeneratedComponentManagerHolder)UnsafeCasts.unsafeCast(this)).generatedComponent()).injectEInstantCouponDetailActivity(UnsafeCasts.unsafeCast(this));
        }
    }
}
