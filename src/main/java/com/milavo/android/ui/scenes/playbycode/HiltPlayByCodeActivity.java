/*
 * Abstract SceneActivity base that injects PlayByCodeActivity exactly once through Hilt. The
 * constructor registers a context-available listener, and that listener calls inject, which casts
 * the generated component to PlayByCodeComponent.
 */
package com.milavo.android.ui.scenes.playbycode;

import app.playbycode.PlayByCodeComponent;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.milavo.android.ui.scenes.SceneActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltPlayByCodeActivity extends SceneActivity {
    public boolean injected = false;

    public HiltPlayByCodeActivity() {
        // Registering here, at construction, means injection runs as soon as the activity's
        // context becomes available.
        registerInjectListener();
    }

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
        // The public injected flag makes later inject calls do nothing. The casts require the
        // component to be a PlayByCodeComponent and this object to be a PlayByCodeActivity.
        if (!injected) {
            injected = true;
            ((PlayByCodeComponent)((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((PlayByCodeActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
