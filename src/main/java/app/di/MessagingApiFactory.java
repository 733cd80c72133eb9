/*
 * Obtains a SocialRetrofitApi from ApiServiceModule.provideProfileService using the given
 * Retrofit; the module's value is returned unless it is null, which throws NullPointerException.
 */
package app.di;

import app.social.SocialRetrofitApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public abstract class MessagingApiFactory implements Factory {
  public static SocialRetrofitApi providesMessageAPi(ApiServiceModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideProfileService(retrofit));
  }
}
