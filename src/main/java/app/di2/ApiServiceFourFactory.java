/*
 * Passes Retrofit to NetworkModule.provideCouponApi and returns the result as a ContractApi,
 * throwing NullPointerException if it is null.
 */
package app.di2;

import app.contract.ContractApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public abstract class ApiServiceFourFactory implements Factory<ContractApi> {

  public static ContractApi provideApiServiceFour(NetworkModule module, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.provideCouponApi(retrofit));
  }

}
