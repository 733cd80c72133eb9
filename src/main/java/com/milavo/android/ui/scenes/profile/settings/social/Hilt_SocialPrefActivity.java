/*
 * Performs one-time injection of SocialPrefActivity as soon as the activity has a context. The
 * activity's own component, cast to SocialPrefInjector, receives the activity through
 * injectSocialPrefActivity. The constructor registers this listener, and the injected flag guards
 * against repeats.
 */
package com.milavo.android.ui.scenes.profile.settings.social;

import android.content.Context;

import app.social2.SocialPrefInjector;

import com.milavo.android.ui.scenes.SceneActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SocialPrefActivity extends SceneActivity {
  public boolean injected = false;

  public Hilt_SocialPrefActivity() {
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
      SocialPrefInjector injector = ((SocialPrefInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent());
      SocialPrefActivity socialprefactivity = UnsafeCasts.unsafeCast(this);
      // The entry point names its injection method after the target class, unlike the plain inject
      // used by the other settings screens.
      injector.injectSocialPrefActivity(socialprefactivity);
    }
  }
}
