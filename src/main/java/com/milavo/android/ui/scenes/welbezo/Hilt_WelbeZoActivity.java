package com.milavo.android.ui.scenes.welbezo;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.milavo.android.ui.scenes.SceneActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import app.welbezo.WelbeZoActivityEntryPoint;

/**
 * Injects WelbeZoActivity through WelbeZoActivityEntryPoint as soon as the context becomes
 * available.
 */
public abstract class Hilt_WelbeZoActivity extends SceneActivity {
    public boolean injected = false;

    public Hilt_WelbeZoActivity() {
        this.registerInjectListener();
    }

    /**
     * Added in the constructor so injection happens during ComponentActivity's onCreate, before
     * WelbeZoActivity uses its fields.
     */
    private void registerInjectListener() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_WelbeZoActivity.this.inject();
            }
        });
    }

    @Override
    public void inject() {
        // The flag keeps injection to a single run.
        if (!this.injected) {
            this.injected = true;
            ((WelbeZoActivityEntryPoint) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((WelbeZoActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
