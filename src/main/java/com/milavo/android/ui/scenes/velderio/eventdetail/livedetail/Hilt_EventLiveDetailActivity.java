/*
 * Performs one-time member injection for EventLiveDetailActivity. When the context becomes
 * available, the listener added by the constructor calls inject. inject casts this object to
 * GeneratedComponentManagerHolder, treats its component as EventLiveDetailComponent, and calls
 * injectEventLiveDetailActivity with itself.
 */
package com.milavo.android.ui.scenes.velderio.eventdetail.livedetail;

import app.velderio.eventdetail.EventLiveDetailComponent;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.milavo.android.ui.scenes.SceneActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_EventLiveDetailActivity extends SceneActivity {
    public boolean injected = false;

    public Hilt_EventLiveDetailActivity() {
        super();
        registerInjectListener();
    }

    private void registerInjectListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_EventLiveDetailActivity.this.inject();
            }
        });
    }

    @Override
    public void inject() {
        if (!this.injected) {
            // Marking injected before the call keeps later calls from injecting the same fields
            // again.
            this.injected = true;
            ((EventLiveDetailComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectEventLiveDetailActivity((EventLiveDetailActivity) UnsafeCasts.unsafeCast(this));
        }

    }
}
