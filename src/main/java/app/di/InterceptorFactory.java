/*
 * Builds the ServiceInterceptorNew through NetworkModule.provideServiceInterceptor from a Context,
 * Gson, a LogoutHandler and a SavedCredentialsView.
 */
package app.di;

import android.content.Context;

import app.events.credentials.SavedCredentialsView;
import auth.LogoutHandler;

import com.milavo.android.network.base.ServiceInterceptorNew;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class InterceptorFactory implements Factory {
  public static ServiceInterceptorNew provideInterceptor(NetworkModule instance, Context context,
      Gson gson, LogoutHandler userRepository,
      SavedCredentialsView applicationDataSource) {
    // The four dependencies go to the module in parameter order. A null interceptor throws
    // NullPointerException rather than being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideServiceInterceptor(context, gson, userRepository, applicationDataSource));
  }
}
