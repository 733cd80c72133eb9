/*
 * Base class for ReCaptchaActivity that runs member injection exactly once: the constructor
 * registers a listener, and when the context becomes available inject() casts this instance to
 * reach its generated component and injects the concrete ReCaptchaActivity.
 */
package com.milavo.android.ui.scenes.login.recaptcha;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.milavo.android.ui.scenes.SceneActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import app.recaptcha.ReCaptchaActivityComponent;

public abstract class HiltReCaptchaActivity
        extends SceneActivity {
    /**
     * Raised before the component call, so a second inject() from the listener or a subclass does
     * nothing.
     */
    public boolean injected = false;

    public HiltReCaptchaActivity() {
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
            // The flag is set first, so a failing inject call is not retried; both casts need the
            // runtime object to implement GeneratedComponentManagerHolder and be a
            // ReCaptchaActivity, otherwise a ClassCastException is thrown.
            injected = true;
            ((ReCaptchaActivityComponent) (
                    (GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this))
                    .generatedComponent()).inject((ReCaptchaActivity) UnsafeCasts.<Object>unsafeCast(this));
        }
    }
}
