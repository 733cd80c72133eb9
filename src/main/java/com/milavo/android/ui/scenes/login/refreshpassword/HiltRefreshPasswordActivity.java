/*
 * Base class for RefreshPasswordActivity that injects its dependencies once: the constructor
 * registers a context-available listener, whose callback calls inject(), which reaches the
 * generated component through this instance and hands it the concrete RefreshPasswordActivity.
 */
package com.milavo.android.ui.scenes.login.refreshpassword;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.milavo.android.ui.scenes.SceneActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import presentation.password.RefreshPasswordActivityComponent;

public abstract class HiltRefreshPasswordActivity
        extends SceneActivity {
    /**
     * Guards inject() so the component is asked to inject this activity at most once per instance.
     */
    public boolean injected = false;

    public HiltRefreshPasswordActivity() {
        super();
        registerInjectListener();
    }

    // Injects dependencies as soon as the activity's context becomes available.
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
            // Set ahead of the casts, so a ClassCastException or injection failure leaves
            // injection marked done; the runtime object must implement
            // GeneratedComponentManagerHolder and be a RefreshPasswordActivity.
            injected = true;
            ((RefreshPasswordActivityComponent) (
                    (GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this))
                    .generatedComponent()).inject((RefreshPasswordActivity) UnsafeCasts.<Object>unsafeCast(this));
        }
    }
}
