/*
 * Passes the Retrofit instance to NetworkModule.provideTransactionApi and returns the result as a
 * JalsaNoService, throwing NullPointerException if it is null.
 */
package app.di2;

import app.jalsano.JalsaNoService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public abstract class ApiServiceThirteenFactory implements Factory<JalsaNoService> {

  public static JalsaNoService provideApiServiceThirteen(NetworkModule module,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.provideTransactionApi(retrofit));
  }

}
