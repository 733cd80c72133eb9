/*
 * Obtains an AuthNetworkService from ApiServiceModule.provideLoginService using the given
 * Retrofit; if the module returns null, NullPointerException is thrown instead.
 */
package app.di;

import app.auth.AuthNetworkService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public abstract class ConfigApiFactory implements Factory {
  public static AuthNetworkService providesConfigApi(ApiServiceModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideLoginService(retrofit));
  }
}
