/*
 * Builds a LiveScoreService from a NetworkService by calling
 * RepositoryModule.provideBetHistoryRepository; the module's result is returned unchanged, except
 * that null throws NullPointerException.
 */
package app.di;

import app.livescore.LiveScoreService;
import app.network.api.NetworkService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class CacheProvider implements Factory {
  public static LiveScoreService providesBetHistoryProvider(RepositoryModule instance,
      NetworkService network) {
    return Preconditions.checkNotNullFromProvides(instance.provideBetHistoryRepository(network));
  }
}
