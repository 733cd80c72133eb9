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

/**
 * Each provider turns an interface into a Retrofit implementation, so these services all share the
 * base URL, Gson converter and OkHttp client of the Retrofit passed in.
 */
class ApiServiceModule {

    fun provideWalletService(retrofit: Retrofit): ItemService {
        return retrofit.create(ItemService::class.java)
    }

    fun provideCouponsService(retrofit: Retrofit): CouponsApi {
        return retrofit.create(CouponsApi::class.java)
    }

    fun provideFinanceService(retrofit: Retrofit): PaymentService {
        return retrofit.create(PaymentService::class.java)
    }

    fun provideInstantBetService(retrofit: Retrofit): InstantBetApi {
        return retrofit.create(InstantBetApi::class.java)
    }

    fun provideLoginService(retrofit: Retrofit): AuthNetworkService {
        return retrofit.create(AuthNetworkService::class.java)
    }

    /**
     * This is the only provider not built by Retrofit; VelderioApi wraps the ApiClient instead.
     */
    fun provideNetworkService(networkManager: ApiClient): NetworkService {
        return VelderioApi(networkManager)

    }

    fun provideProfileService(retrofit: Retrofit): SocialRetrofitApi {
        return retrofit.create(SocialRetrofitApi::class.java)
    }

    fun provideConfigService(retrofit: Retrofit): ConfigApi {
        return retrofit.create(ConfigApi::class.java)
    }

    fun provideRaffleService(retrofit: Retrofit): RaffleApi {
        return retrofit.create(RaffleApi::class.java)
    }

    fun provideAuthorService(retrofit: Retrofit): AuthorApi {
        return retrofit.create(AuthorApi::class.java)
    }

}
