/*
 * Obtains a CouponsApi from ApiServiceModule.provideCouponsService using the given Retrofit; a
 * null from the module throws NullPointerException.
 */
package app.di;

import app.coupon2.CouponsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public abstract class BetApiFactory implements Factory {
  public static CouponsApi providesBetApi(ApiServiceModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideCouponsService(retrofit));
  }
}
