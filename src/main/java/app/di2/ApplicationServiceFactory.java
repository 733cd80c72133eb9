package app.di2;

import android.app.Application;

import b9.b_2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ApplicationServiceFactory implements Factory<b_2> {

  public static b_2 provideApplicationService(NetworkModule module,
      Application context) {
    // A null from provideChuckerInterceptor throws NullPointerException rather than being
    // injected.
    return Preconditions.checkNotNullFromProvides(module.provideChuckerInterceptor(context));
  }

}
