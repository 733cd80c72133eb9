/*
 * Builds the TokenAuthenticator through NetworkModule.provideTokenAuthenticator from a Context, a
 * dagger.Lazy service handle, a LoginFormView, an EventChannel and a LogoutHandler, in that order.
 * Through Lazy, the wrapped dependency is built only when get() is called. A null result throws
 * NullPointerException.
 */
package app.di2;

import android.content.Context;

import app.auth2.TokenAuthenticator;

import app.events.credentials.LoginFormView;

import app.events.credentials.EventChannel;

import auth.LogoutHandler;

import dagger.Lazy;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class RepositoryFactory implements Factory<TokenAuthenticator> {

  public static TokenAuthenticator provideRepositoryService(NetworkModule module, Context context,
      Lazy apiService, LoginFormView eventChannel,
      EventChannel lockChallengeManager, LogoutHandler lockRoute) {
    return Preconditions.checkNotNullFromProvides(module.provideTokenAuthenticator(context, apiService, eventChannel, lockChallengeManager, lockRoute));
  }

}
