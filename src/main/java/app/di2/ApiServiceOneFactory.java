/*
 * Passes Retrofit to NetworkModule.provideAccountApi and returns the result as an AuthApi,
 * throwing NullPointerException if it is null.
 */
package app.di2;

import app.auth.api.AuthApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public abstract class ApiServiceOneFactory implements Factory<AuthApi> {

  public static AuthApi provideApiServiceOne(NetworkModule module, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.provideAccountApi(retrofit));
  }

}
