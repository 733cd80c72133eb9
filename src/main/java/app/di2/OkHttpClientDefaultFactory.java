/*
 * Returns NetworkModule.provideStreamingClient() as the default OkHttpClient, throwing
 * NullPointerException if it is null.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public abstract class OkHttpClientDefaultFactory implements Factory<OkHttpClient> {

  public static OkHttpClient provideDefaultOkHttpClient(NetworkModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideStreamingClient());
  }

}
