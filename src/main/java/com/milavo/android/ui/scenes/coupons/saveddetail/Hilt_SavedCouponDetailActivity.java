/*
 * Injects dependencies into SavedCouponDetailActivity once a Context is available. The constructor
 * registers a listener that calls inject. inject casts this activity to Hilt's component holder,
 * gets its component and passes the activity to the SavedCouponDetailActivityEntryPoint. The
 * injected flag stops repeat injection.
 */
package com.milavo.android.ui.scenes.coupons.saveddetail;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.milavo.android.ui.scenes.SceneActivity;

import app.coupons.di.SavedCouponDetailActivityEntryPoint;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SavedCouponDetailActivity extends SceneActivity {
  /**
   * Set before the entry point runs, so any later call to inject returns at once.
   */
  public boolean injected = false;

  public Hilt_SavedCouponDetailActivity() {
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
    ((SavedCouponDetailActivityEntryPoint) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectSavedCouponDetailActivity(UnsafeCasts.<SavedCouponDetailActivity>unsafeCast(this));
  }
}
