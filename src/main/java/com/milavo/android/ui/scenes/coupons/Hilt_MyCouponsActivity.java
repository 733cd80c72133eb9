/*
 * Base activity that handles Hilt field injection for MyCouponsActivity. The constructor registers
 * a context-available listener, so inject runs as soon as the activity gets its context. The
 * injected flag lets only the first call reach the generated component. This instance must be a
 * MyCouponsActivity whose component implements MyCouponsActivityInjector, or the casts in inject
 * fail.
 */
package com.milavo.android.ui.scenes.coupons;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.milavo.android.ui.scenes.SceneActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MyCouponsActivity  extends SceneActivity {
    public boolean injected = false;

    public Hilt_MyCouponsActivity() {
        super();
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
        if (!injected) {
            // The flag is set before injecting, so a call made again while injecting, or any later
            // call, does nothing.
            injected = true;
            ((MyCouponsActivityInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .injectMyCouponsActivity((MyCouponsActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
