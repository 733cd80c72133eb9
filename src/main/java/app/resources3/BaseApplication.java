/*
 * Gives the application an app-wide Dagger component, built by ApplicationComponentManager on the
 * first generatedComponent() call with an ApplicationContextModule that wraps this object.
 * onCreate injects the application's fields from it before super.onCreate runs.
 */
package app.resources3;

import android.app.Application;

import com.milavo.android.MyApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseApplication extends Application implements GeneratedComponentManagerHolder {
  public boolean injected = false;
  public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
      @Override
      public Object get() {
        return DaggerAppComponent.builder()
            .applicationContextModule(new ApplicationContextModule(BaseApplication.this))
            .build();
      }
    });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  public void inject() {
    // The flag is set before the cast and inject call, so a re-entrant call returns at once. If
    // injection throws, the flag stays true and later calls do not retry.
    if (!injected) {
      injected = true;
      ((AppInjector) generatedComponent()).inject(UnsafeCasts.<MyApplication>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public void onCreate() {
    inject();
    super.onCreate();
  }
}
