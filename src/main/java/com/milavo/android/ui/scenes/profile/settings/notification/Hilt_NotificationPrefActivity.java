/*
 * Injects NotificationPrefActivity's dependencies once the activity has a context, using a
 * NotificationPrefComponent taken from the activity's own component holder. The constructor wires
 * this up through a context-available listener, and the injected flag stops the activity from
 * being injected twice.
 */
package com.milavo.android.ui.scenes.profile.settings.notification;

import android.content.Context;

import app.notificationpref.NotificationPrefComponent;

import com.milavo.android.ui.scenes.SceneActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_NotificationPrefActivity extends SceneActivity {
  public boolean injected = false;

  public Hilt_NotificationPrefActivity() {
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
      // This cast succeeds only if the object returned by generatedComponent implements
      // NotificationPrefComponent; otherwise a ClassCastException is thrown here.
      NotificationPrefComponent injector = ((NotificationPrefComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent());
      NotificationPrefActivity notificationprefactivity = UnsafeCasts.unsafeCast(this);
      injector.inject(notificationprefactivity);
    }
  }
}
