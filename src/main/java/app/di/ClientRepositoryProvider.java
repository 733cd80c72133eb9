/*
 * Builds the LoginRemoteDataSource through RepositoryModule.provideLoginRemoteDataSource from
 * seven dependencies: Context, ApiClient, AuthNetworkService, Gson, SavedCredentialsView,
 * LogoutHandler and LoginFormView.
 */
package app.di;

import android.content.Context;

import app.auth.AuthNetworkService;
import app.auth.LoginRemoteDataSource;
import app.events.credentials.LoginFormView;
import app.events.credentials.SavedCredentialsView;
import auth.LogoutHandler;
import app.network.api.ApiClient;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ClientRepositoryProvider implements Factory {
  public static LoginRemoteDataSource providesLoginRemoteDataSource(RepositoryModule instance,
      Context mContext, ApiClient mApi, AuthNetworkService api, Gson gson,
      SavedCredentialsView mCredentialManager, LogoutHandler logOutUser,
      LoginFormView mLoginContract) {
    // The arguments go to the module unchanged and in parameter order. If the module returns null,
    // NullPointerException is thrown instead of the value being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideLoginRemoteDataSource(mContext, mApi, api, gson, mCredentialManager, logOutUser, mLoginContract));
  }
}
