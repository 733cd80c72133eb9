/*
 * Obtains an AuthorApi from ApiServiceModule.provideAuthorService with the given Retrofit; a null
 * result throws NullPointerException rather than being returned.
 */
package app.di;

import app.author.AuthorApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public abstract class AuthApiFactory implements Factory {
  public static AuthorApi provideAuthService(ApiServiceModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthorService(retrofit));
  }
}
