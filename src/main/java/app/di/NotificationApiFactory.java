/*
 * Obtains an InstantBetApi from ApiServiceModule.provideInstantBetService with the given Retrofit;
 * when the module returns null, NullPointerException is thrown instead.
 */
package app.di;

import app.data.InstantBetApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public abstract class NotificationApiFactory implements Factory {
  public static InstantBetApi providesNotificationApi(ApiServiceModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideInstantBetService(retrofit));
  }
}
