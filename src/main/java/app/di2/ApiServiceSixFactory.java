/*
 * Passes Retrofit to NetworkModule.provideFeedApi and returns the result as a GamesApi, throwing
 * NullPointerException if it is null.
 */
package app.di2;

import app.remote.api.GamesApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public abstract class ApiServiceSixFactory implements Factory<GamesApi> {

  public static GamesApi provideApiServiceSix(NetworkModule module, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.provideFeedApi(retrofit));
  }

}
