/*
 * Builds the ChuckerInterceptor by passing the Application, used as a Context, to
 * NetworkModule.provideChuckerInterceptor, and throws NullPointerException if the module returns
 * null.
 */
package app.di2;

import android.app.Application;

import com.chuckerteam.chucker.api.ChuckerInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ApplicationServiceFactory implements Factory<ChuckerInterceptor> {

  public static ChuckerInterceptor provideApplicationService(NetworkModule module,
      Application context) {
    return Preconditions.checkNotNullFromProvides(module.provideChuckerInterceptor(context));
  }

}
