/*
 * Injects dependencies into WelbeZoCouponDetailActivity once a Context is available. The
 * constructor registers a listener that calls inject. inject casts this activity to Hilt's
 * component holder, gets its component and passes the activity to the injector's method. The
 * injected flag stops a second call from injecting again.
 */
package com.milavo.android.ui.scenes.coupons.soccerpooldetail;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.milavo.android.ui.scenes.SceneActivity;

import welbezo.WelbeZoCouponDetailActivity_GeneratedInjector;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_WelbeZoCouponDetailActivity extends SceneActivity {
  /**
   * Set before the injector runs, so any later call to inject returns at once.
   */
  public boolean injected = false;

  public Hilt_WelbeZoCouponDetailActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public void inject() {
    if (injected) {
      return;
    }
    injected = true;
    ((WelbeZoCouponDetailActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectWelbeZoCouponDetailActivity(UnsafeCasts.<WelbeZoCouponDetailActivity>unsafeCast(this));
  }
}
