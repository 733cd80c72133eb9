/*
 * Combines a CouponsApi and a NetworkService, in that order, into a CouponsRemoteDataSource via
 * RepositoryModule.provideCouponsRepository; a null result throws NullPointerException rather than
 * reaching callers.
 */
package app.di;

import app.coupon2.CouponsApi;
import app.coupon2.CouponsRemoteDataSource;
import app.network.api.NetworkService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class BetRepositoryProvider implements Factory {
  public static CouponsRemoteDataSource providesBetRepository(RepositoryModule instance,
      CouponsApi betApi, NetworkService networkApi) {
    return Preconditions.checkNotNullFromProvides(instance.provideCouponsRepository(betApi, networkApi));
  }
}
