/*
 * Abstract SceneActivity base that gives SettingsActivity one-time Hilt injection. A listener
 * added in the constructor calls inject once the context is available, and the generated component
 * is cast to SettingsActivityEntryPoint, which supplies the inject method.
 */
package com.milavo.android.ui.scenes.profile.settings;

import app.settings.SettingsActivityEntryPoint;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.milavo.android.ui.scenes.SceneActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltSettingsActivity extends SceneActivity {
    public boolean injected = false;

    public HiltSettingsActivity() {
        // Adding the listener at construction makes injection run as soon as the activity's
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
        // The injected guard means only the first call injects. The casts require the component to
        // implement SettingsActivityEntryPoint and this object to be a SettingsActivity.
        if (!injected) {
            injected = true;
            ((SettingsActivityEntryPoint)((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((SettingsActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
