/*
 * Injects ResponsibilityActivity once its context is available, through a
 * ResponsibilityActivityInjector obtained by casting the activity's component. The listener is
 * added during construction, and the injected flag keeps repeated calls from injecting again.
 */
package com.milavo.android.ui.scenes.profile.settings.responsibility;

import android.content.Context;

import app.injection.settings.ResponsibilityActivityInjector;

import com.milavo.android.ui.scenes.SceneActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ResponsibilityActivity extends SceneActivity {
  public boolean injected = false;

  public Hilt_ResponsibilityActivity() {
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
      injected = true;
      // The activity acts as its own component holder here, and the returned component must
      // implement ResponsibilityActivityInjector for the cast to hold.
      ResponsibilityActivityInjector injector = ((ResponsibilityActivityInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent());
      ResponsibilityActivity responsibilityactivity = UnsafeCasts.unsafeCast(this);
      injector.inject(responsibilityactivity);
    }
  }
}
