/*
 * Builds a SocialApi from a SocialRetrofitApi and an ApiClient by calling
 * RepositoryModule.provideLiveBetRepository with them in that order; a null result throws
 * NullPointerException.
 */
package app.di;

import app.network.api.ApiClient;
import app.social.SocialApi;
import app.social.SocialRetrofitApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ChannelProvider implements Factory {
  public static SocialApi providesChannelProvider(RepositoryModule instance,
      SocialRetrofitApi chat, ApiClient network) {
    return Preconditions.checkNotNullFromProvides(instance.provideLiveBetRepository(chat, network));
  }
}
