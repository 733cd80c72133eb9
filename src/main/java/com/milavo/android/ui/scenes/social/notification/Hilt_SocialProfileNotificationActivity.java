/*
 * Adds one-time Hilt injection to the profile notification activity. The constructor registers a
 * listener that calls inject once a context is available. inject gets the generated component from
 * this instance and passes the activity to SocialProfileNotificationComponent.injectActivity.
 */
package com.milavo.android.ui.scenes.social.notification;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.milavo.android.ui.scenes.SceneActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import app.marketlist.SocialProfileNotificationComponent;

public abstract class Hilt_SocialProfileNotificationActivity extends SceneActivity {

    public boolean injected = false;

    public Hilt_SocialProfileNotificationActivity() {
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
            // Marking first means a later call, from the listener or elsewhere, skips injection.
            injected = true;
            Object component = ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent();
            // The instance must really be a SocialProfileNotificationActivity, or the cast throws
            // ClassCastException.
            SocialProfileNotificationActivity activity = UnsafeCasts.unsafeCast(this);
            ((SocialProfileNotificationComponent) component).injectActivity(activity);
        }
    }
}
