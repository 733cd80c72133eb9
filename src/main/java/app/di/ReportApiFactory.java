/*
 * Obtains a RaffleApi from ApiServiceModule.provideRaffleService using the given Retrofit; a null
 * result throws NullPointerException rather than being returned.
 */
package app.di;

import raffle.data.RaffleApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public abstract class ReportApiFactory implements Factory {
  public static RaffleApi providesReportApi(ApiServiceModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideRaffleService(retrofit));
  }
}
