/*
 * Abstract SceneActivity base that performs one-time Hilt injection of AccountVerifyActivity. A
 * listener added in the constructor calls inject once the context is available, and the generated
 * component is cast to AccountVerifyComponent.
 */
package com.milavo.android.ui.scenes.profile.settings.accountverify;

import app.idcard.AccountVerifyComponent;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.milavo.android.ui.scenes.SceneActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltAccountVerifyActivity extends SceneActivity {
    public boolean injected = false;

    public HiltAccountVerifyActivity() {
        // The listener is added during construction, so injection runs as soon as the activity's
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
        // The public injected flag stops a second injection. The casts require an
        // AccountVerifyComponent and an AccountVerifyActivity instance, otherwise they throw
        // ClassCastException.
        if (!injected) {
            injected = true;
            ((AccountVerifyComponent)((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((AccountVerifyActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
