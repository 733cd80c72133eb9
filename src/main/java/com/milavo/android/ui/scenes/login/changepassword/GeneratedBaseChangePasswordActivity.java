/*
 * Injects the change-password screen's dependencies through Hilt: the constructor registers a
 * context-available listener, and that listener calls inject, which asks the generated component
 * to populate the ChangePasswordActivity instance.
 */
package com.milavo.android.ui.scenes.login.changepassword;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.changepassword.ChangePasswordComponent;

import com.milavo.android.ui.scenes.SceneActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class GeneratedBaseChangePasswordActivity extends SceneActivity {
  public boolean injected = false;

  public GeneratedBaseChangePasswordActivity() {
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
    // The injected flag limits injection to one run, so later calls do nothing. The casts require
    // this object to be a ChangePasswordActivity implementing GeneratedComponentManagerHolder, or
    // they throw ClassCastException.
    if (!injected) {
      injected = true;
      ((ChangePasswordComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this))
              .generatedComponent())
              .inject(((ChangePasswordActivity) UnsafeCasts.unsafeCast(this)));
    }
  }
}
