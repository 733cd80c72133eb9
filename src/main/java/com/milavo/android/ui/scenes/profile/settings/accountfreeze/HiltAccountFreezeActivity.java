/*
 * Abstract SceneActivity base that injects AccountFreezeActivity once through Hilt. The
 * constructor registers a listener that calls inject when the context is available, and the
 * generated component is cast to AccountFreezeComponent.
 */
package com.milavo.android.ui.scenes.profile.settings.accountfreeze;

import app.freeze.AccountFreezeComponent;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.milavo.android.ui.scenes.SceneActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltAccountFreezeActivity extends SceneActivity {
    public boolean injected = false;

    public HiltAccountFreezeActivity() {
        // Registering at construction makes injection happen as soon as the activity's context
        // first becomes available.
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
        // Setting the injected flag first turns repeat calls into no-ops. The casts throw unless
        // the component is an AccountFreezeComponent and this object is an AccountFreezeActivity.
        if (!injected) {
            injected = true;
            ((AccountFreezeComponent)((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((AccountFreezeActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
