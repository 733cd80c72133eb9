/*
 * Supplies a CouponService built from a NetworkService by a RepositoryModule method. The single
 * static method keeps no state, and the caller must pass in the module instance.
 */
package app.di;

import app.coupon3.CouponService;
import app.network.api.NetworkService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ProfileProvider implements Factory {
  /**
   * Delegates to provideVeldeRioRemoteDataSource, returning CouponService; null throws
   * NullPointerException.
   */
  public static CouponService providesCouponProvider(RepositoryModule instance,
      NetworkService network) {
    return Preconditions.checkNotNullFromProvides(instance.provideVeldeRioRemoteDataSource(network));
  }
}
