/*
 * Combines the Gson and OkHttpClient instances through NetworkModule.provideRetrofit into a
 * Retrofit, throwing NullPointerException if the module returns null.
 */
package app.di2;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public abstract class RetrofitFactory implements Factory<Retrofit> {

  public static Retrofit provideRetrofit(NetworkModule module, Gson gson, OkHttpClient client) {
    return Preconditions.checkNotNullFromProvides(module.provideRetrofit(gson, client));
  }

}
