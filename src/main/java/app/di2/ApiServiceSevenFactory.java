/*
 * Passes Retrofit to NetworkModule.provideHistoryApi and returns the result as a SupportChatApi,
 * throwing NullPointerException if it is null.
 */
package app.di2;

import app.support.SupportChatApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public abstract class ApiServiceSevenFactory implements Factory<SupportChatApi> {

  public static SupportChatApi provideApiServiceSeven(NetworkModule module, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.provideHistoryApi(retrofit));
  }

}
