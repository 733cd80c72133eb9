/*
 * The activity reaches its members through an unchecked cast of its generated component to
 * KenoComponent. A component that does not implement it throws ClassCastException the first time
 * the context becomes available.
 */
package com.milavo.android.ui.scenes.coupons.superkeno;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.keno.KenoComponent;

import com.milavo.android.ui.scenes.SceneActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of SuperKenoSharedDetailActivity: injects once, through KenoComponent, when the
 * context becomes available.
 */
public abstract class SuperKenoSharedDetailBaseActivity extends SceneActivity {
    public boolean injected = false;

    /**
     * Registration has to happen here, ahead of onCreate, or the context-available signal would be
     * missed.
     */
    public SuperKenoSharedDetailBaseActivity() {
        super();
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    /**
     * Replaces SceneActivity's inject without calling it.
     */
    @Override public void inject() {
        if (!injected) {
            // Marked first, so a throwing injection is never attempted again.
            injected = true;
            ((KenoComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .inject((SuperKenoSharedDetailActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
