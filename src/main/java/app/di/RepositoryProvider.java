/*
 * Builds a NotificationRemoteDataSource from an ApiClient by calling
 * RepositoryModule.provideNotificationRemoteDataSource; the module's value is returned as is,
 * except that null throws NullPointerException.
 */
package app.di;

import app.network.api.ApiClient;
import app.notification.NotificationRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class RepositoryProvider implements Factory {
  public static NotificationRemoteDataSource provideSurveyProvider(RepositoryModule instance,
      ApiClient network) {
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationRemoteDataSource(network));
  }
}
