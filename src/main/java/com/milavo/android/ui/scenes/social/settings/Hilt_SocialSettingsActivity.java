/*
 * Injects SocialSettingsActivity's dependencies once, as soon as the activity's context becomes
 * available. The constructor registers a listener, and the listener calls inject. inject takes the
 * component held by this object and asks it to inject the activity. The injected flag makes every
 * later call do nothing.
 */
package com.milavo.android.ui.scenes.social.settings;

import app.di.social.SocialSettingsEntryPoint;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.milavo.android.ui.scenes.SceneActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SocialSettingsActivity extends SceneActivity {
    /**
     * Set before the component call, so a second or re-entrant inject call skips the injection.
     */
    public boolean injected = false;

    public Hilt_SocialSettingsActivity() {
        super();
        registerInjectListener();
    }

    private void registerInjectListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_SocialSettingsActivity.this.inject();
            }
        });
    }

    @Override
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((SocialSettingsEntryPoint) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((SocialSettingsActivity) UnsafeCasts.unsafeCast(this));
        }

    }
}
