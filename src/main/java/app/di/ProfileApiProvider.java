/*
 * Wraps a PaymentService into a PaymentRepository through
 * RepositoryModule.provideFinanceRepository; the module's value is returned unchanged unless it is
 * null, which throws NullPointerException.
 */
package app.di;

import app.finance.PaymentRepository;
import app.finance.PaymentService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ProfileApiProvider implements Factory {
  public static PaymentRepository providesProfileRepository(RepositoryModule instance,
      PaymentService api) {
    return Preconditions.checkNotNullFromProvides(instance.provideFinanceRepository(api));
  }
}
