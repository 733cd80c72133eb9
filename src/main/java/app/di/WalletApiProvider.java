/*
 * Wraps a ConfigApi into a ConfigDataSource through RepositoryModule.provideConfigRepository; the
 * module's value is returned unless it is null, which throws NullPointerException.
 */
package app.di;

import app.network.config.ConfigApi;
import app.network.config.ConfigDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class WalletApiProvider implements Factory {
  public static ConfigDataSource providesWalletService(RepositoryModule instance, ConfigApi api) {
    return Preconditions.checkNotNullFromProvides(instance.provideConfigRepository(api));
  }
}
