/*
 * Adds dependency injection to the keno shared detail activity. A context listener set up in the
 * constructor calls inject, which fetches the generated component through a cast and runs its
 * injector on this activity. A boolean flag keeps this to one injection for each activity
 * instance.
 */
package com.milavo.android.ui.scenes.coupons.kenoshareddetail;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.milavo.android.ui.scenes.SceneActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import kenosharedinjection.KenoSharedDetailActivity_GeneratedInjector;

public abstract class Hilt_KenoSharedDetailActivity extends SceneActivity {

    public boolean injected = false;

    public Hilt_KenoSharedDetailActivity() {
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
            // The flag is marked before injecting, so repeated calls, whether from the listener or
            // a subclass, are ignored.
            injected = true;
            ((KenoSharedDetailActivity_GeneratedInjector)((GeneratedComponentManagerHolder)UnsafeCasts.unsafeCast(this)).generatedComponent()).injectKenoSharedDetailActivity(UnsafeCasts.unsafeCast(this));
        }
    }
}
