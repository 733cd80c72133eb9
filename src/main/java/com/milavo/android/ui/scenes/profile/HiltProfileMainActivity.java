/*
 * Abstract SceneActivity base that performs one-time Hilt injection of ProfileMainActivity. A
 * listener added in the constructor calls inject once the context is available, and the generated
 * component is cast to ProfileMainComponent.
 */
package com.milavo.android.ui.scenes.profile;

import app.campaigns.ProfileMainComponent;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.milavo.android.ui.scenes.SceneActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltProfileMainActivity extends SceneActivity {
    public boolean injected = false;

    public HiltProfileMainActivity() {
        // Adding the listener at construction makes injection happen when the context first
        // becomes available.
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
        // The injected guard means only the first call injects. The casts fail unless the
        // component implements ProfileMainComponent and this object is a ProfileMainActivity.
        if (!injected) {
            injected = true;
            ((ProfileMainComponent)((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((ProfileMainActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
