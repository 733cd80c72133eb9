/*
 * Runs member injection for SplashActivity once, started by the context-available callback that
 * the constructor registers. inject reaches SplashComponent through this object's
 * GeneratedComponentManagerHolder and passes itself, cast to SplashActivity, to
 * injectSplashActivity.
 */
package com.milavo.android.ui.scenes.splash;

import app.splash.SplashComponent;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.milavo.android.ui.scenes.SceneActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SplashActivity extends SceneActivity {
    public boolean injected = false;

    public Hilt_SplashActivity() {
        super();
        registerInjectListener();
    }

    private void registerInjectListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_SplashActivity.this.inject();
            }
        });
    }

    @Override
    public void inject() {
        // This guard stops repeat calls, whether they come from the listener or from code that
        // calls inject directly.
        if (!this.injected) {
            this.injected = true;
            ((SplashComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectSplashActivity((SplashActivity) UnsafeCasts.unsafeCast(this));
        }

    }
}
