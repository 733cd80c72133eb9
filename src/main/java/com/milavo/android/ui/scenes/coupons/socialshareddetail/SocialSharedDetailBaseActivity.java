/*
 * Injection casts the generated component to BrasaTraComponent without a check, so a component
 * lacking that interface throws ClassCastException on first context availability.
 */
package com.milavo.android.ui.scenes.coupons.socialshareddetail;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.brasatra.BrasaTraComponent;

import com.milavo.android.ui.scenes.SceneActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of SocialSharedDetailActivity: injects once, through BrasaTraComponent, when the
 * context becomes available.
 */
public abstract class SocialSharedDetailBaseActivity extends SceneActivity {
    public boolean injected = false;

    /**
     * The listener is added in the constructor so it is already in place when onCreate signals the
     * context.
     */
    public SocialSharedDetailBaseActivity() {
        super();
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    /**
     * Does not call SceneActivity's inject, so only BrasaTraComponent injects here.
     */
    @Override public void inject() {
        if (!injected) {
            // Set before the call: an injection that throws stays skipped afterwards.
            injected = true;
            ((BrasaTraComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .inject((SocialSharedDetailActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
