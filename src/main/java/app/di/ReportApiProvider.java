/*
 * Wraps a RaffleApi into a RaffleRepository through RepositoryModule.provideRaffleRepository; a
 * null from the module throws NullPointerException instead of being returned.
 */
package app.di;

import raffle.data.RaffleApi;
import raffle.data.RaffleRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ReportApiProvider implements Factory {
  public static RaffleRepository provideProvider(RepositoryModule instance, RaffleApi api) {
    return Preconditions.checkNotNullFromProvides(instance.provideRaffleRepository(api));
  }
}
