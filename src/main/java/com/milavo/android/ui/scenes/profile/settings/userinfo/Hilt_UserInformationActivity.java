/*
 * Injects UserInformationActivity a single time when its context becomes available. It does this
 * through a UserInformationEntryPoint obtained by casting the activity's component. The listener
 * is registered in the constructor, and the injected flag makes further calls return immediately.
 */
package com.milavo.android.ui.scenes.profile.settings.userinfo;

import android.content.Context;

import app.hilt.entrypoints.UserInformationEntryPoint;

import com.milavo.android.ui.scenes.SceneActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_UserInformationActivity extends SceneActivity {
  public boolean injected = false;

  public Hilt_UserInformationActivity() {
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
      // The component must implement UserInformationEntryPoint; the activity itself is treated as
      // a GeneratedComponentManagerHolder to reach it.
      UserInformationEntryPoint injector = ((UserInformationEntryPoint) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent());
      UserInformationActivity userinformationactivity = UnsafeCasts.unsafeCast(this);
      injector.injectUserInformationActivity(userinformationactivity);
    }
  }
}
