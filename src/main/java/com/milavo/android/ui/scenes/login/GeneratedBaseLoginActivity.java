/*
 * Injects the login screen's dependencies through Hilt: the constructor registers a
 * context-available listener, and that listener calls inject, which asks the activity's generated
 * component to populate the LoginActivity instance.
 */
package com.milavo.android.ui.scenes.login;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.milavo.android.ui.scenes.SceneActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import app.login2.LoginActivityComponent;

public abstract class GeneratedBaseLoginActivity extends SceneActivity {
  public boolean injected = false;

  public GeneratedBaseLoginActivity() {
    registerInjectListener();
  }

  private void registerInjectListener() {
    // Injection runs once the activity's context is available
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public void inject() {
    // The injected flag makes injection happen at most once, so later calls do nothing. The casts
    // require this object to be a LoginActivity that implements GeneratedComponentManagerHolder,
    // or they throw ClassCastException.
    if (!injected) {
      injected = true;
      ((LoginActivityComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this))
              .generatedComponent())
              .inject(((LoginActivity) UnsafeCasts.unsafeCast(this)));
    }
  }
}
