/*
 * Passes Retrofit to NetworkModule.provideRewardApi and returns the result as a KenoApi, throwing
 * NullPointerException if it is null.
 */
package app.di2;

import app.keno4.KenoApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public abstract class ApiServiceTwelveFactory implements Factory<KenoApi> {

  public static KenoApi provideApiServiceTwelve(NetworkModule module, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.provideRewardApi(retrofit));
  }

}
