/*
 * Base class for ResetPasswordActivity whose constructor arranges a one-time injection: once the
 * context is available, inject() obtains the generated component from this instance, treats it as
 * a ResetPasswordEntryPoint and injects the concrete ResetPasswordActivity.
 */
package com.milavo.android.ui.scenes.login.resetpassword;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.milavo.android.ui.scenes.SceneActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import app.password.ResetPasswordEntryPoint;

public abstract class HiltResetPasswordActivity
        extends SceneActivity {
    /**
     * Once true, later calls to inject() return without touching the component.
     */
    public boolean injected = false;

    public HiltResetPasswordActivity() {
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
            // Flag first, then injection, so repeat calls and failed attempts are not retried; the
            // casts succeed only if this object implements GeneratedComponentManagerHolder and is
            // a ResetPasswordActivity.
            injected = true;
            ((ResetPasswordEntryPoint) (
                    (GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this))
                    .generatedComponent()).inject((ResetPasswordActivity) UnsafeCasts.<Object>unsafeCast(this));
        }
    }
}
