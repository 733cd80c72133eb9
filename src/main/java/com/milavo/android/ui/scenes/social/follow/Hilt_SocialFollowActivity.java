/*
 * Injects the follow activity exactly once through Hilt. The listener registered in the
 * constructor calls inject when a context becomes available. inject obtains the generated
 * component from this instance and hands the instance to
 * SocialFollowActivityComponent.injectActivity.
 */
package com.milavo.android.ui.scenes.social.follow;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.milavo.android.ui.scenes.SceneActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import social.viewmodel.SocialFollowActivityComponent;

public abstract class Hilt_SocialFollowActivity extends SceneActivity {

    public boolean injected = false;

    public Hilt_SocialFollowActivity() {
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
            injected = true;
            Object component = ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent();
            // The runtime instance must be a SocialFollowActivity and the component a
            // SocialFollowActivityComponent, or these casts throw ClassCastException.
            SocialFollowActivity activity = UnsafeCasts.unsafeCast(this);
            ((SocialFollowActivityComponent) component).injectActivity(activity);
        }
    }
}
