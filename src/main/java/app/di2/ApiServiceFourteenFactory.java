/*
 * Passes Retrofit to NetworkModule.provideWalletApi and returns the result as a ValdaLinApi,
 * throwing NullPointerException if it is null.
 */
package app.di2;

import valdalin.api.ValdaLinApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public abstract class ApiServiceFourteenFactory implements Factory<ValdaLinApi> {

  public static ValdaLinApi provideApiServiceFourteen(NetworkModule module, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.provideWalletApi(retrofit));
  }

}
