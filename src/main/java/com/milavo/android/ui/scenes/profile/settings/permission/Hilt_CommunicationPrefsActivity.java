/*
 * Runs one-time dependency injection for CommunicationPrefsActivity when its context becomes
 * available. The activity's component is cast to CommunicationPrefsEntryPoint and the activity is
 * passed to it. Registration happens in the constructor, so no caller has to remember to trigger
 * injection.
 */
package com.milavo.android.ui.scenes.profile.settings.permission;

import android.content.Context;

import app.di.prefs.CommunicationPrefsEntryPoint;

import com.milavo.android.ui.scenes.SceneActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_CommunicationPrefsActivity extends SceneActivity {
  public boolean injected = false;

  public Hilt_CommunicationPrefsActivity() {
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
      // The flag goes up before the component lookup, so a call that re-enters inject during
      // injection does nothing more.
      injected = true;
      CommunicationPrefsEntryPoint injector = ((CommunicationPrefsEntryPoint) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent());
      CommunicationPrefsActivity communicationprefsactivity = UnsafeCasts.unsafeCast(this);
      injector.inject(communicationprefsactivity);
    }
  }
}
