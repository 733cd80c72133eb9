/*
 * Builds the ApiClient from NetworkModule.provideNetworkManager using the given ApiService and
 * Gson, and throws NullPointerException instead of returning a null result.
 */
package app.di;

import app.network.api.ApiClient;
import app.network.api.ApiService;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ApiServiceFactory implements Factory {
  public static ApiClient provideNetworkManager(NetworkModule instance,
      ApiService apiInterface, Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkManager(apiInterface, gson));
  }
}
