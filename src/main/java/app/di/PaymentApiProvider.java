/*
 * Wraps an ItemService into an ItemApi through RepositoryModule.provideWalletRepository; a null
 * from the module throws NullPointerException instead of being returned.
 */
package app.di;

import app.network3.ItemApi;
import app.network3.ItemService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class PaymentApiProvider implements Factory {
  public static ItemApi providesBetService(RepositoryModule instance, ItemService api) {
    return Preconditions.checkNotNullFromProvides(instance.provideWalletRepository(api));
  }
}
