/*
 * Injects MostPlayedActivity once, when its context becomes available. The constructor registers a
 * listener that calls inject(). The guarded inject() passes the activity to the generated
 * component, cast to MostPlayedEntryPoint.
 */
package com.milavo.android.ui.scenes.instantbet;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.di.mostplayed.MostPlayedEntryPoint;

import com.milavo.android.ui.scenes.SceneActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MostPlayedActivity extends SceneActivity {
    public boolean injected;

    public Hilt_MostPlayedActivity() {
        super();
        injected = false;
        registerInjectListener();
    }

    /**
     * Called only from the constructor, so each instance has one listener and gets one injection
     * through it.
     */
    private void registerInjectListener() {
        addOnContextAvailableListener( new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    public void inject() {
        if (!injected) {
            // The flag is set before the component call, so a repeated callback does not inject
            // twice.
            injected = true;
            ((MostPlayedEntryPoint) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((MostPlayedActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
