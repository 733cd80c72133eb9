/*
 * Builds a BannerRepository from an ApiClient through RepositoryModule.provideBannerRepository,
 * throwing NullPointerException when the module returns null rather than passing it on.
 */
package app.di;

import app.network.api.ApiClient;
import app.belrabex.api.BannerRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ConfigProvider implements Factory {
  public static BannerRepository providesBannerProvider(RepositoryModule instance,
      ApiClient client) {
    return Preconditions.checkNotNullFromProvides(instance.provideBannerRepository(client));
  }
}
