/*
 * Hooks IxnozoHomeActivity into dependency injection. The constructor adds a context-available
 * listener. inject() gets the component from this object through GeneratedComponentManagerHolder,
 * casts it to IxnozoHomeActivityInjector and injects the activity cast as IxnozoHomeActivity.
 */
package com.milavo.android.ui.scenes.keno.homepage;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.injection.activities.IxnozoHomeActivityInjector;

import com.milavo.android.ui.scenes.SceneActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for IxnozoHomeActivity. It injects the activity once, from a context-available listener.
 */
public abstract class Hilt_IxnozoHomeActivity extends SceneActivity {
    public boolean injected;

    public Hilt_IxnozoHomeActivity() {
        super();
        // The flag is cleared before the listener is registered, so the first callback is the one
        // that injects.
        injected = false;

        registerInjectListener();
    }

    // Injects as soon as the activity's context becomes available.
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
            // Both casts are needed: the holder cast finds the component, and the unchecked cast
            // passes this object as the concrete IxnozoHomeActivity that the injector expects.
            injected = true;
            ((IxnozoHomeActivityInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this))
                    .generatedComponent()).inject((IxnozoHomeActivity) UnsafeCasts.unsafeCast(this));
        }
    }


}
