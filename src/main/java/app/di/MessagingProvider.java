/*
 * Builds an AccountRepository through RepositoryModule.provideAccountRepository from a Context, an
 * ApiClient, a LoginRemoteDataSource and a ProfileRemoteDataSource, passed in that order. A null
 * result throws NullPointerException rather than being returned.
 */
package app.di;

import auth.AccountRepository;
import app.auth.LoginRemoteDataSource;
import app.network.api.ApiClient;
import app.user.remote.ProfileRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.content.Context;

public abstract class MessagingProvider implements Factory {
  public static AccountRepository providesPassangerProvider(RepositoryModule instance,
      Context context, ApiClient api, LoginRemoteDataSource authDataSource,
      ProfileRemoteDataSource profileDataSource) {
    return Preconditions.checkNotNullFromProvides(instance.provideAccountRepository(context, api, authDataSource, profileDataSource));
  }
}
