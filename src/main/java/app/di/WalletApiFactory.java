/*
 * Obtains a ConfigApi from ApiServiceModule.provideConfigService using the given Retrofit; a null
 * from the module throws NullPointerException instead of being returned.
 */
package app.di;

import app.network.config.ConfigApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public abstract class WalletApiFactory implements Factory {
  public static ConfigApi provideWalletService(ApiServiceModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideConfigService(retrofit));
  }
}
