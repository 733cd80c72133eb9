/*
 * Builds an AccountApi from an ApiClient through RepositoryModule.provideSettingsRemoteDataSource;
 * a null result throws NullPointerException instead of being handed to callers.
 */
package app.di;

import app.account.api.AccountApi;
import app.network.api.ApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class LocalStoreProvider implements Factory {
  public static AccountApi provideSettingsProvider(RepositoryModule instance, ApiClient client) {
    return Preconditions.checkNotNullFromProvides(instance.provideSettingsRemoteDataSource(client));
  }
}
