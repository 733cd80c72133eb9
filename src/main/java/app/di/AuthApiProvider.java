/*
 * Wraps an AuthorApi into an AuthorDataSource through RepositoryModule.provideAuthorRepository; a
 * null result throws NullPointerException instead of being returned.
 */
package app.di;

import app.author.AuthorApi;
import app.author.AuthorDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class AuthApiProvider implements Factory {
  public static AuthorDataSource providesAuthService(RepositoryModule instance, AuthorApi api) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthorRepository(api));
  }
}
