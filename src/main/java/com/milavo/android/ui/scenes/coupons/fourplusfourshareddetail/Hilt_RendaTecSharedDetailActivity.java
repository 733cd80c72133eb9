/*
 * Handles dependency injection for the shared detail activity in this package. Construction
 * registers a context listener, and the listener triggers inject when the activity gets its
 * context. inject obtains the generated component through a cast, uses its injector on this
 * activity and records that it did so.
 */
package com.milavo.android.ui.scenes.coupons.fourplusfourshareddetail;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.milavo.android.ui.scenes.SceneActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import fourplusfourinjection.RendaTecSharedDetailActivity_GeneratedInjector;

public abstract class Hilt_RendaTecSharedDetailActivity extends SceneActivity {

    public boolean injected = false;

    public Hilt_RendaTecSharedDetailActivity() {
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
            // Recorded before the injector call, so only the first call to inject ever reaches the
            // component.
            injected = true;
            ((RendaTecSharedDetailActivity_GeneratedInjector)((GeneratedComponentManagerHolder)UnsafeCasts.unsafeCast(this)).generatedComponent()).injectRendaTecSharedDetailActivity(UnsafeCasts.unsafeCast(this));
        }
    }
}
