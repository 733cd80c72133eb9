/*
 * Builds the ApiService by passing the Retrofit instance to NetworkModule.provideApiInterface,
 * throwing NullPointerException if the module returns null.
 */
package app.di;

import app.network.api.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public abstract class ApiRetrofitFactory implements Factory {
  public static ApiService provideApiInterface(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideApiInterface(retrofit));
  }
}
