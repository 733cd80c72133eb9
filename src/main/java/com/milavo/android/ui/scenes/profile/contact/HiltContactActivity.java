package com.milavo.android.ui.scenes.profile.contact;

import support.chat.ContactComponent;

import android.content.Context;

import c.b_2;

import com.milavo.android.ui.scenes.SceneActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltContactActivity extends SceneActivity {
    public boolean injected = false;

    /**
     * The listener is added during construction so the component injects ContactActivity once a
     * context exists, ahead of its onCreate body.
     */
    public HiltContactActivity() {
        registerInjectListener();
    }

    private void registerInjectListener() {
        addOnContextAvailableListener(new b_2() {
            @Override
            public void a(Context context) {
                inject();
            }
        });
    }

    @Override
    public void inject() {
        // Set before injecting, so a second listener callback or direct call is a no-op.
        if (!injected) {
            injected = true;
            ((ContactComponent)((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((ContactActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
