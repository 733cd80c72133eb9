/*
 * Defers field injection of BasGecPrefActivity until the activity has a context, then injects it
 * once through a BasGecPrefComponent that the activity itself supplies as a component holder. The
 * constructor registers the context listener, and the injected flag turns any later inject call
 * into a no-op.
 */
package com.milavo.android.ui.scenes.profile.settings.basgec;

import android.content.Context;

import app.basgecpref.BasGecPrefComponent;

import com.milavo.android.ui.scenes.SceneActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_BasGecPrefActivity extends SceneActivity {
  public boolean injected = false;

  public Hilt_BasGecPrefActivity() {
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
      // The flag is set before injecting, so a second call from the listener or anywhere else
      // returns at once.
      injected = true;
      BasGecPrefComponent injector = ((BasGecPrefComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent());
      BasGecPrefActivity basgecprefactivity = UnsafeCasts.unsafeCast(this);
      injector.inject(basgecprefactivity);
    }
  }
}
