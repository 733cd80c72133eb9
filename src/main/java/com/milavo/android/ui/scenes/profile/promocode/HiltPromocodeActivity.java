/*
 * Abstract SceneActivity base that injects PromocodeActivity once through Hilt. The constructor
 * adds a listener that calls inject when the context becomes available, and the generated
 * component is cast to PromocodeComponent.
 */
package com.milavo.android.ui.scenes.profile.promocode;

import app.promocode.PromocodeComponent;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.milavo.android.ui.scenes.SceneActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltPromocodeActivity extends SceneActivity {
    public boolean injected = false;

    public HiltPromocodeActivity() {
        // The listener is registered at construction, so injection happens as soon as the context
        // exists.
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
        // The injected flag is public and guards against a second injection. The casts need a
        // PromocodeComponent and a PromocodeActivity instance, otherwise they throw
        // ClassCastException.
        if (!injected) {
            injected = true;
            ((PromocodeComponent)((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((PromocodeActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
