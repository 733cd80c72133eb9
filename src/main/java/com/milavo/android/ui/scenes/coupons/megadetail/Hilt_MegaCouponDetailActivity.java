/*
 * Injects the mega coupon detail activity using its generated component. A listener added in the
 * constructor calls inject once the activity has a context. inject casts the activity to the
 * component holder, hands it to the injector and flags that injection has already been done.
 */
package com.milavo.android.ui.scenes.coupons.megadetail;

import megainjection.MegaCouponDetailActivity_GeneratedInjector;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.milavo.android.ui.scenes.SceneActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MegaCouponDetailActivity extends SceneActivity {

    public boolean injected = false;

    public Hilt_MegaCouponDetailActivity() {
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
            // Set before the injector runs, so each call after the first leaves the already
            // injected fields alone.
            injected = true;
            ((MegaCouponDetailActivity_GeneratedInjector)((GeneratedComponentManagerHolder)UnsafeCasts.unsafeCast(this)).generatedComponent()).injectMegaCouponDetailActivity(UnsafeCasts.unsafeCast(this));
        }
    }
}
