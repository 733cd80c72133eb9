/*
 * Injects dependencies into BrasaTraDetailActivity once a Context is available. The constructor
 * registers a listener that calls inject. inject casts this activity to Hilt's component holder,
 * gets its component and passes the activity to the injector's method. The injected flag stops
 * repeat injection.
 */
package com.milavo.android.ui.scenes.coupons.shareddetail;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.milavo.android.ui.scenes.SceneActivity;

import brasatra.BrasaTraDetailActivity_GeneratedInjector;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_BrasaTraDetailActivity extends SceneActivity {
  /**
   * Set before the injector runs, so any later call to inject returns at once.
   */
  public boolean injected = false;

  public Hilt_BrasaTraDetailActivity() {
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
    ((BrasaTraDetailActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectBrasaTraDetailActivity(UnsafeCasts.<BrasaTraDetailActivity>unsafeCast(this));
  }
}
