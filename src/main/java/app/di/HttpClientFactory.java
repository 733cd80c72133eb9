package app.di;

import android.app.Application;

import com.milavo.android.network.base.ServiceInterceptorNew;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public abstract class HttpClientFactory implements Factory {
  /**
   * Delegates to NetworkModule.provideOkHttpClient with the Application and the interceptor; a
   * null client throws NullPointerException.
   */
  public static OkHttpClient provideOkHttpClient(NetworkModule instance, Application context,
      ServiceInterceptorNew interceptor) {
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(context, interceptor));
  }
}
