/*
 * Injects GameWebViewActivity once, when its context becomes available. The constructor registers
 * a listener whose only job is to call inject(). The guarded inject() fetches the generated
 * component from this object and injects the activity through GameWebViewActivityComponent.
 */
package com.milavo.android.ui.scenes.game;

import app.webview.GameWebViewActivityComponent;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.milavo.android.ui.scenes.SceneActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_GameWebViewActivity extends SceneActivity {
    public boolean injected;

    public Hilt_GameWebViewActivity() {
        super();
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
            // The cast to GeneratedComponentManagerHolder is checked at runtime, so the call
            // throws ClassCastException if this object does not implement that interface.
            injected = true;
            ((GameWebViewActivityComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this))
                    .generatedComponent()).inject((GameWebViewActivity) UnsafeCasts.unsafeCast(this));
        }
    }


}
