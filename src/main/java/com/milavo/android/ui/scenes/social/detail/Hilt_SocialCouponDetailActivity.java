/*
 * Gives the coupon detail activity one-time Hilt field injection. The constructor registers a
 * context-available listener, so inject runs as soon as the activity has a context. inject reads
 * the generated component through this instance's GeneratedComponentManagerHolder view and passes
 * the instance, cast to SocialCouponDetailActivity, to
 * CouponDetailActivityComponent.injectActivity.
 */
package com.milavo.android.ui.scenes.social.detail;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.milavo.android.ui.scenes.SceneActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import app.ui.binding2.CouponDetailActivityComponent;

public abstract class Hilt_SocialCouponDetailActivity extends SceneActivity {

    public boolean injected = false;

    public Hilt_SocialCouponDetailActivity() {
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
            // The flag is set before injecting, so any later call to inject returns without
            // injecting a second time.
            injected = true;
            Object component = ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent();
            SocialCouponDetailActivity activity = UnsafeCasts.unsafeCast(this);
            ((CouponDetailActivityComponent) component).injectActivity(activity);
        }
    }
}
