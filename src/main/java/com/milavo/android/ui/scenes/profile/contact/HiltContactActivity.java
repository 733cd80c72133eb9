/*
 * Abstract SceneActivity base that injects ContactActivity once through Hilt. The constructor adds
 * a context-available listener that calls inject, which uses the generated component cast to
 * ContactComponent.
 */
package com.milavo.android.ui.scenes.profile.contact;

import support.chat.ContactComponent;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.milavo.android.ui.scenes.SceneActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltContactActivity extends SceneActivity {
    public boolean injected = false;

    public HiltContactActivity() {
        // The listener is added at construction, so injection runs as soon as a context is
        // available.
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
        // Because the injected flag is set first, repeat calls skip injection. The casts require a
        // ContactComponent and a ContactActivity instance.
        if (!injected) {
            injected = true;
            ((ContactComponent)((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((ContactActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
