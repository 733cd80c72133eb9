/*
 * Injects the keno coupon detail activity through its generated component. The constructor
 * registers a listener that calls inject once a context exists. inject casts this activity to the
 * component holder, passes it to the matching injector and sets a flag so that the work happens
 * only once.
 */
package com.milavo.android.ui.scenes.coupons.kenodetail;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.milavo.android.ui.scenes.SceneActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import kenoinjection.KenoCouponDetailActivity_GeneratedInjector;

public abstract class Hilt_KenoCouponDetailActivity extends SceneActivity {

    public boolean injected = false;

    public Hilt_KenoCouponDetailActivity() {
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
            // Set ahead of the injector call, which makes any second call to inject return without
            // touching the component.
            injected = true;
            ((KenoCouponDetailActivity_GeneratedInjector)((GeneratedComponentManagerHolder)UnsafeCasts.unsafeCast(this)).generatedComponent()).injectKenoCouponDetailActivity(UnsafeCasts.unsafeCast(this));
        }
    }
}
