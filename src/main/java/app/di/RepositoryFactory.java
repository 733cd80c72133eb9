/*
 * Builds a NetworkService from an ApiClient through ApiServiceModule.provideNetworkService; the
 * module's value is returned unless it is null, in which case NullPointerException is thrown.
 */
package app.di;

import app.network.api.ApiClient;
import app.network.api.NetworkService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class RepositoryFactory implements Factory {
  public static NetworkService provideAuthApi(ApiServiceModule instance, ApiClient client) {
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkService(client));
  }
}
