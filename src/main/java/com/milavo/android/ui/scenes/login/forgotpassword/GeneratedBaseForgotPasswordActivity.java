/*
 * Injects the forgot-password screen's dependencies through Hilt: the constructor registers a
 * context-available listener, and that listener calls inject, which asks the generated component,
 * typed as ForgotPasswordActivityEntryPoint, to populate the ForgotPasswordActivity instance.
 */
package com.milavo.android.ui.scenes.login.forgotpassword;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.milavo.android.ui.scenes.SceneActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import app.login.forgotpassword.ForgotPasswordActivityEntryPoint;

public abstract class GeneratedBaseForgotPasswordActivity extends SceneActivity {
  public boolean injected = false;

  public GeneratedBaseForgotPasswordActivity() {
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
    // this object to be a ForgotPasswordActivity implementing GeneratedComponentManagerHolder, or
    // they throw ClassCastException.
    if (!injected) {
      injected = true;
      ((ForgotPasswordActivityEntryPoint) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this))
              .generatedComponent())
              .inject(((ForgotPasswordActivity) UnsafeCasts.unsafeCast(this)));
    }
  }
}
