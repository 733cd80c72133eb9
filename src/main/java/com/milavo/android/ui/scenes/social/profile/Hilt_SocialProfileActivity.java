/*
 * Performs Hilt field injection for the social profile activity exactly once. A context-available
 * listener registered at construction calls inject. inject fetches the generated component and
 * passes the activity, cast to SocialProfileActivity, to
 * SocialProfileActivityComponent.injectActivity.
 */
package com.milavo.android.ui.scenes.social.profile;

import presentation.social.SocialProfileActivityComponent;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.milavo.android.ui.scenes.SceneActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SocialProfileActivity extends SceneActivity {

    public boolean injected = false;

    public Hilt_SocialProfileActivity() {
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
            // Setting the flag before injecting guards against a second injection on any repeated
            // call.
            injected = true;
            Object component = ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent();
            SocialProfileActivity activity = UnsafeCasts.unsafeCast(this);
            ((SocialProfileActivityComponent) component).injectActivity(activity);
        }
    }
}
