/*
 * Builds the AuthHeaderInterceptor by handing the LoginFormView to
 * NetworkModule.provideAuthInterceptor, and throws NullPointerException if the module returns
 * null.
 */
package app.di2;

import app.auth2.AuthHeaderInterceptor;

import app.events.credentials.LoginFormView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class RepositoryProviderFactory implements Factory<AuthHeaderInterceptor> {

  public static AuthHeaderInterceptor provideRepository(NetworkModule module,
      LoginFormView eventChannel) {
    return Preconditions.checkNotNullFromProvides(module.provideAuthInterceptor(eventChannel));
  }

}
