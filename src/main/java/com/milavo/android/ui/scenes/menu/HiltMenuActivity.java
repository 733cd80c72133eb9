/*
 * Base class for MenuActivity that injects it once: a listener registered in the constructor fires
 * when the context is available and calls inject(), which gets the generated component from this
 * instance and injects the concrete MenuActivity.
 */
package com.milavo.android.ui.scenes.menu;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.milavo.android.ui.scenes.SceneActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import app.campaigns2.MenuActivityComponent;

public abstract class HiltMenuActivity
        extends SceneActivity {
    /**
     * Guards against a second injection if inject() is called again by the listener or a subclass.
     */
    public boolean injected = false;

    public HiltMenuActivity() {
        super();
        registerInjectListener();
    }

    // Injects dependencies as soon as the activity's context becomes available.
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
            // Set before the component call, so a failure is not retried; the casts need this
            // object to implement GeneratedComponentManagerHolder and be a MenuActivity, else a
            // ClassCastException.
            injected = true;
            ((MenuActivityComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this))
                    .generatedComponent()).inject((MenuActivity) UnsafeCasts.<Object>unsafeCast(this));
        }
    }
}
