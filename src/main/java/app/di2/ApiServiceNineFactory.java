/*
 * Passes Retrofit to NetworkModule.provideOffersApi and returns the result as an OffersApi,
 * throwing NullPointerException if it is null.
 */
package app.di2;

import app.offers.OffersApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public abstract class ApiServiceNineFactory implements Factory<OffersApi> {

  public static OffersApi provideApiServiceNine(NetworkModule module, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.provideOffersApi(retrofit));
  }

}
