/*
 * Passes the Retrofit instance to NetworkModule.provideNotificationApi and returns the result as
 * an AppConfigService, throwing NullPointerException if it is null.
 */
package app.di2;

import app.appconfig.AppConfigService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public abstract class ApiServiceEightFactory implements Factory<AppConfigService> {

  public static AppConfigService provideApiServiceEight(NetworkModule module, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.provideNotificationApi(retrofit));
  }

}
