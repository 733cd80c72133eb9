/*
 * Defers injection of RaffleMainActivity until a context is available, then injects it once
 * through a RaffleMainComponent taken from the activity's component holder. Construction registers
 * the listener, and the injected flag prevents a second injection.
 */
package com.milavo.android.ui.scenes.raffle;

import android.content.Context;

import app.raffle.RaffleMainComponent;

import com.milavo.android.ui.scenes.SceneActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_RaffleMainActivity extends SceneActivity {
  public boolean injected = false;

  public Hilt_RaffleMainActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener(){
          @Override
          public void onContextAvailable(Context context) {
            inject();
          }
        });
  }

  @Override
  public void inject() {
    if (!injected) {
      // Marking first keeps a repeated or re-entrant inject call from injecting again.
      injected = true;
      RaffleMainComponent injector = ((RaffleMainComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent());
      RaffleMainActivity rafflemainactivity = UnsafeCasts.unsafeCast(this);
      injector.inject(rafflemainactivity);
    }
  }
}
