/*
 * Supplies Hilt bindings in the singleton component for the app's HTTP API interfaces. Each
 * provider except provideNetworkService takes the Retrofit qualified @Named("apiClient") and
 * returns retrofit.create for one interface, so they all share that instance's base URL, converter
 * and client. None of these providers is scoped, so each injection calls retrofit.create again
 * while reusing the single Retrofit.
 */
package app.di

import app.auth.AuthNetworkService
import app.author.AuthorApi
import app.coupon2.CouponsApi
import app.data.InstantBetApi
import app.finance.PaymentService
import app.network.api.ApiClient
import app.network.api.NetworkService
import app.network.api.VelderioApi
import app.network.config.ConfigApi
import app.network3.ItemService
import app.social.SocialRetrofitApi
import raffle.data.RaffleApi
import retrofit2.Retrofit
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named

@Module
@InstallIn(SingletonComponent::class)
class ApiServiceModule {

    /**
     * The returned proxy turns each annotated ItemService method into a request on the shared
     * client.
     */
    @Provides
    fun provideWalletService(@Named("apiClient") retrofit: Retrofit): ItemService {
        return retrofit.create(ItemService::class.java)
    }

    @Provides
    fun provideCouponsService(@Named("apiClient") retrofit: Retrofit): CouponsApi {
        return retrofit.create(CouponsApi::class.java)
    }

    @Provides
    fun provideFinanceService(@Named("apiClient") retrofit: Retrofit): PaymentService {
        return retrofit.create(PaymentService::class.java)
    }

    @Provides
    fun provideInstantBetService(@Named("apiClient") retrofit: Retrofit): InstantBetApi {
        return retrofit.create(InstantBetApi::class.java)
    }

    @Provides
    fun provideLoginService(@Named("apiClient") retrofit: Retrofit): AuthNetworkService {
        return retrofit.create(AuthNetworkService::class.java)
    }

    /**
     * This is the only provider not built by Retrofit; VelderioApi wraps the ApiClient instead.
     */
    @Provides
    fun provideNetworkService(networkManager: ApiClient): NetworkService {
        // The ApiClient comes from NetworkModule, which builds it from ApiService and Gson, so
        // this service also reaches the network through the apiClient Retrofit.
        return VelderioApi(networkManager)

    }

    @Provides
    fun provideProfileService(@Named("apiClient") retrofit: Retrofit): SocialRetrofitApi {
        return retrofit.create(SocialRetrofitApi::class.java)
    }

    @Provides
    fun provideConfigService(@Named("apiClient") retrofit: Retrofit): ConfigApi {
        return retrofit.create(ConfigApi::class.java)
    }

    @Provides
    fun provideRaffleService(@Named("apiClient") retrofit: Retrofit): RaffleApi {
        return retrofit.create(RaffleApi::class.java)
    }

    @Provides
    fun provideAuthorService(@Named("apiClient") retrofit: Retrofit): AuthorApi {
        return retrofit.create(AuthorApi::class.java)
    }

}
