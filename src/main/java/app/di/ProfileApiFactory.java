/*
 * Obtains a PaymentService from ApiServiceModule.provideFinanceService using the given Retrofit; a
 * null from the module throws NullPointerException instead.
 */
package app.di;

import app.finance.PaymentService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public abstract class ProfileApiFactory implements Factory {
  public static PaymentService providesProfileApi(ApiServiceModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideFinanceService(retrofit));
  }
}
