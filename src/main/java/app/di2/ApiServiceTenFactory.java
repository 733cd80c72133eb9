/*
 * Passes Retrofit to NetworkModule.provideProfileApi and returns the result as a LotteryApi,
 * throwing NullPointerException if it is null.
 */
package app.di2;

import app.lottery.api.LotteryApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public abstract class ApiServiceTenFactory implements Factory<LotteryApi> {

  public static LotteryApi provideApiServiceTen(NetworkModule module, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.provideProfileApi(retrofit));
  }

}
