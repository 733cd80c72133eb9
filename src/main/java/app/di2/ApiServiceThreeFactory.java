/*
 * Passes the Retrofit instance to NetworkModule.provideCatalogApi and returns the result as a
 * ContentService, throwing NullPointerException if it is null.
 */
package app.di2;

import app.remote.content.ContentService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public abstract class ApiServiceThreeFactory implements Factory<ContentService> {

  public static ContentService provideApiServiceThree(NetworkModule module, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.provideCatalogApi(retrofit));
  }

}
