/*
 * Connects VeldeRioActivity to dependency injection. The constructor registers a context-available
 * listener, and that listener calls inject. inject fetches VeldeRioActivityEntryPoint from this
 * object's component and hands it the activity.
 */
package com.milavo.android.ui.scenes.velderio;

import app.velderio.VeldeRioActivityEntryPoint;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.milavo.android.ui.scenes.SceneActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Injects VeldeRioActivity members once; the subclass must implement
 * GeneratedComponentManagerHolder for the cast in inject to hold.
 */
public abstract class Hilt_VeldeRioActivity extends SceneActivity {
    public boolean injected = false;

    public Hilt_VeldeRioActivity() {
        super();
        // The listener is registered during construction, so it is already in place before the
        // activity's lifecycle can make a context available.
        registerInjectListener();
    }

    private void registerInjectListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_VeldeRioActivity.this.inject();
            }
        });
    }

    @Override
    public void inject() {
        if (!this.injected) {
            // The flag is set first, so a second call, such as an explicit inject from a subclass,
            // does nothing.
            this.injected = true;
            ((VeldeRioActivityEntryPoint) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectVeldeRioActivity((VeldeRioActivity) UnsafeCasts.unsafeCast(this));
        }

    }
}
