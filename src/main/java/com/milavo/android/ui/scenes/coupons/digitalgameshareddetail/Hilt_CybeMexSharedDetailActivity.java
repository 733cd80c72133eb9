/*
 * Supplies the injection step for the shared detail activity in this package. A listener
 * registered in the constructor calls inject once the activity has a context. inject casts the
 * activity to the component holder and hands it to its generated injector, doing so only on the
 * first call.
 */
package com.milavo.android.ui.scenes.coupons.digitalgameshareddetail;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.milavo.android.ui.scenes.SceneActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import digitalgameinjection.CybeMexSharedDetailActivity_GeneratedInjector;

public abstract class Hilt_CybeMexSharedDetailActivity extends SceneActivity {


    public boolean injected = false;

    public Hilt_CybeMexSharedDetailActivity() {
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
            // Set before the injector runs, so a repeated call from the listener or any caller
            // returns at once.
            injected = true;
            ((CybeMexSharedDetailActivity_GeneratedInjector)((GeneratedComponentManagerHolder)UnsafeCasts.unsafeCast(this)).generatedComponent()).injectCybeMexSharedDetailActivity(UnsafeCasts.unsafeCast(this));
        }
    }
}
