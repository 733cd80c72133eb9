/*
 * Performs field injection for SPConfirmCouponActivity through the WelbeZoComponent, at most once
 * per instance. The constructor registers an OnContextAvailableListener, which ties injection to
 * the moment the context is available. The injected flag turns every later inject call into a
 * no-op. Both casts assume the runtime object is a GeneratedComponentManagerHolder and an
 * SPConfirmCouponActivity.
 */
package com.milavo.android.ui.scenes.welbezo.confirmcoupon;

import android.content.Context;

import app.welbezo.coupon.WelbeZoComponent;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.milavo.android.ui.scenes.SceneActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class InjectableSPConfirmCouponActivity
        extends SceneActivity {
    public boolean injected = false;

    public InjectableSPConfirmCouponActivity() {
        super();
        this.registerInjectListener();
    }
    private void registerInjectListener() {
        addOnContextAvailableListener(
            new OnContextAvailableListener() {
                @Override public void onContextAvailable(Context context) {
                    inject();
                }
            });
    }
    @Override public void inject() {
        if (!injected) {
            injected = true;
            ((WelbeZoComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .inject((SPConfirmCouponActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
