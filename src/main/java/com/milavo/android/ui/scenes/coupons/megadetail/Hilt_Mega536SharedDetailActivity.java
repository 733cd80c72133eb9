/*
 * Provides the injection step for the shared detail activity in the mega package. The constructor
 * registers a context listener that invokes inject, and inject reads the generated component from
 * this activity, casts it to the matching injector and injects the activity only on the first
 * call.
 */
package com.milavo.android.ui.scenes.coupons.megadetail;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.milavo.android.ui.scenes.SceneActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import megainjection.Mega536SharedDetailActivity_GeneratedInjector;

public abstract class Hilt_Mega536SharedDetailActivity extends SceneActivity {

    public boolean injected = false;

    public Hilt_Mega536SharedDetailActivity() {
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
            // Marked first, so that later calls skip the injector even if the context listener
            // fires again.
            injected = true;
            ((Mega536SharedDetailActivity_GeneratedInjector)((GeneratedComponentManagerHolder)UnsafeCasts.unsafeCast(this)).generatedComponent()).injectMega536SharedDetailActivity(UnsafeCasts.unsafeCast(this));
        }
    }
}
