/*
 * Wraps an InstantBetApi into an InstantBetRemoteDataSource by calling
 * RepositoryModule.provideInstantBetRepository; the module's value is returned as is, but null
 * throws NullPointerException.
 */
package app.di;

import app.data.InstantBetApi;
import app.data.InstantBetRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class NotificationApiProvider implements Factory {
  public static InstantBetRemoteDataSource providesNotificationRepository(RepositoryModule instance,
      InstantBetApi api) {
    return Preconditions.checkNotNullFromProvides(instance.provideInstantBetRepository(api));
  }
}
