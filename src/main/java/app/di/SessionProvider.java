/*
 * Builds a ProfileRemoteDataSource through RepositoryModule.provideProfileRemoteDataSource from an
 * ApiClient, a NotificationRemoteDataSource and a LoginRemoteDataSource, forwarded in that order.
 * A null result throws NullPointerException instead of being returned to callers.
 */
package app.di;

import app.auth.LoginRemoteDataSource;
import app.network.api.ApiClient;
import app.notification.NotificationRemoteDataSource;
import app.user.remote.ProfileRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class SessionProvider implements Factory {
  public static ProfileRemoteDataSource provideSessionProvider(RepositoryModule instance,
      ApiClient api, NotificationRemoteDataSource surveyRepository,
      LoginRemoteDataSource authRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideProfileRemoteDataSource(api, surveyRepository, authRepository));
  }
}
