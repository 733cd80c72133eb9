/*
 * Builds a LiveStreamRepository from an ApiClient by calling
 * RepositoryModule.provideTicketRepository; the module's value is returned as is, except that null
 * throws NullPointerException.
 */
package app.di;

import app.livestream.LiveStreamRepository;
import app.network.api.ApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ConfigRepositoryProvider implements Factory {
  public static LiveStreamRepository providesLiveStreamRepository(RepositoryModule instance,
      ApiClient client) {
    return Preconditions.checkNotNullFromProvides(instance.provideTicketRepository(client));
  }
}
