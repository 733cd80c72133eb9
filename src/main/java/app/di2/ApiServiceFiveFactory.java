/*
 * Passes Retrofit to NetworkModule.provideDrawApi and returns the result as a CybeMexApi, throwing
 * NullPointerException if it is null.
 */
package app.di2;

import cybemex.CybeMexApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public abstract class ApiServiceFiveFactory implements Factory<CybeMexApi> {

  public static CybeMexApi provideApiServiceFive(NetworkModule module, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.provideDrawApi(retrofit));
  }

}
