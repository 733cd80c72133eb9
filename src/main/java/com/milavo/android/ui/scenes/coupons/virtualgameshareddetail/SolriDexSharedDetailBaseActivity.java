/*
 * Members arrive through an unchecked cast of the generated component to
 * SolriDexSharedDetailEntryPoint. If the component does not implement that entry point, the cast
 * throws ClassCastException when injection first runs.
 */
package com.milavo.android.ui.scenes.coupons.virtualgameshareddetail;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.solridex.SolriDexSharedDetailEntryPoint;

import com.milavo.android.ui.scenes.SceneActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of SolriDexSharedDetailActivity: injects once, through SolriDexSharedDetailEntryPoint, when the
 * context becomes available.
 */
public abstract class SolriDexSharedDetailBaseActivity extends SceneActivity {
    public boolean injected = false;

    /**
     * Adding the listener during construction ensures it is registered before onCreate announces
     * the context.
     */
    public SolriDexSharedDetailBaseActivity() {
        super();
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    /**
     * Overrides SceneActivity's inject and skips super, so SolriDexSharedDetailEntryPoint is the
     * only injection on this path.
     */
    @Override public void inject() {
        if (!injected) {
            // Flipped before injecting, so an exception leaves the activity permanently
            // uninjected.
            injected = true;
            ((SolriDexSharedDetailEntryPoint) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .inject((SolriDexSharedDetailActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
