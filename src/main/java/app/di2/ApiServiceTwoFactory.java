/*
 * Passes Retrofit to NetworkModule.provideBetApi and returns the result as a CampaignService,
 * throwing NullPointerException if it is null.
 */
package app.di2;

import app.campaign.CampaignService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public abstract class ApiServiceTwoFactory implements Factory<CampaignService> {

  public static CampaignService provideApiServiceTwo(NetworkModule module, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.provideBetApi(retrofit));
  }

}
