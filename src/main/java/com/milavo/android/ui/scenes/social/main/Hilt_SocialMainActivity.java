/*
 * Performs Hilt member injection for the social main activity, once per instance. A
 * context-available listener added in the constructor triggers inject, which fetches the generated
 * component and calls injectActivity through the SocialMainActivityInjector entry point.
 */
package com.milavo.android.ui.scenes.social.main;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.milavo.android.ui.scenes.SceneActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SocialMainActivity extends SceneActivity {

    public boolean injected = false;

    public Hilt_SocialMainActivity() {
        super();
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
        if (!injected) {
            // Flagged before the call, so repeated inject calls do nothing.
            injected = true;
            Object component = ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent();
            SocialMainActivity activity = UnsafeCasts.unsafeCast(this);
            ((SocialMainActivityInjector) component).injectActivity(activity);
        }
    }
}
