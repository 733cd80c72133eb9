package app.di2;

import app.auth2.AuthHeaderInterceptor;

import app.auth2.TokenAuthenticator;

import com.chuckerteam.chucker.api.ChuckerInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public abstract class OkHttpClientFactory implements Factory<OkHttpClient> {

  public static OkHttpClient provideOkHttpClient(NetworkModule module,
      HttpLoggingInterceptor interceptor, AuthHeaderInterceptor repository,
      TokenAuthenticator repositoryService, ChuckerInterceptor applicationService) {
    // Arguments go to the module in this order: logging interceptor, auth header interceptor,
    // authenticator, ChuckerInterceptor. A null client throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideOkHttpClient(interceptor, repository, repositoryService, applicationService));
  }

}
