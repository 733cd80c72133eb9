/*
 * Obtains an ItemService from ApiServiceModule.provideWalletService using the given Retrofit; a
 * null result throws NullPointerException rather than being returned.
 */
package app.di;

import app.network3.ItemService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public abstract class PaymentApiFactory implements Factory {
  public static ItemService provideBetService(ApiServiceModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideWalletService(retrofit));
  }
}
