/*
 * Hilt base for WelbeZoResultsActivity, built on SceneActivity. A listener registered in the
 * constructor triggers inject. inject reaches the generated component by casting the activity to
 * GeneratedComponentManagerHolder.
 */
package com.milavo.android.ui.scenes.welbezo;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.milavo.android.ui.scenes.SceneActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import app.welbezo.WelbeZoResultsActivityEntryPoint;

/**
 * Injects WelbeZoResultsActivity through WelbeZoResultsActivityEntryPoint when the context
 * becomes available.
 */
public abstract class Hilt_WelbeZoResultsActivity extends SceneActivity {
    public boolean injected = false;

    public Hilt_WelbeZoResultsActivity() {
        this.registerInjectListener();
    }

    private void registerInjectListener() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_WelbeZoResultsActivity.this.inject();
            }
        });
    }

    @Override
    public void inject() {
        // Checked and set before the component call, so a repeated callback or a direct call does
        // not inject a second time.
        if (!this.injected) {
            this.injected = true;
            ((WelbeZoResultsActivityEntryPoint) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((WelbeZoResultsActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
