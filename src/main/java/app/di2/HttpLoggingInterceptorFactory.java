/*
 * Returns the HttpLoggingInterceptor from NetworkModule.provideLoggingInterceptor(), throwing
 * NullPointerException if the module returns null.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public abstract class HttpLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {

  public static HttpLoggingInterceptor provideHttpLoggingInterceptor(NetworkModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideLoggingInterceptor());
  }

}
