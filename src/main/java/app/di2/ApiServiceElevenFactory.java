/*
 * Passes Retrofit to NetworkModule.provideReceiptApi and returns the result as a SocialService,
 * throwing NullPointerException if it is null.
 */
package app.di2;

import app.social.SocialService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public abstract class ApiServiceElevenFactory implements Factory<SocialService> {

  public static SocialService provideApiServiceEleven(NetworkModule module, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.provideReceiptApi(retrofit));
  }

}
