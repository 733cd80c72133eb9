/*
 * Maps each data-source and repository interface to its implementation, feeding it the Retrofit
 * services from ApiServiceModule, the ApiClient or NetworkService wrappers, or other repositories.
 * Keno and Ixnozo instead create their Retrofit interfaces inline from an injected Retrofit. None
 * of these providers is scoped, so each injection builds a new object, and so do the dependency
 * chains behind it. For example, an AccountRepository triggers a new LoginRemoteDataSource and a
 * new ProfileRemoteDataSource, which in turn builds its own NotificationRemoteDataSource and
 * LoginRemoteDataSource. CouponsRemoteDataSource, used by CouponDetailViewModel, is created here
 * from CouponsApi and NetworkService.
 */
package app.di

import android.content.Context
import app.auth.AuthNetworkService
import app.auth.LoginRemoteDataSourceImpl
import app.auth.LoginRemoteDataSource
import app.account.api.AccountApi
import app.account.api.PasswordApiImpl
import app.author.AuthorApi
import app.author.AuthorDataSource
import app.author.AuthorRepositoryImpl
import app.coupon2.CouponsApi
import app.coupon2.CouponsRemoteDataSource
import app.coupon2.CouponsRepositoryImpl
import app.coupon3.CouponService
import app.data.InstantBetApi
import app.data.InstantBetRemoteDataSource
import app.data.ServiceResultRepository
import app.events.credentials.LoginFormView
import app.events.credentials.SavedCredentialsView
import app.finance.FinanceRepositoryImpl
import app.finance.PaymentRepository
import app.finance.PaymentService
import app.livescore.LiveScoreRepositoryImpl
import app.livescore.LiveScoreService
import app.livestream.LiveStreamApi
import app.livestream.LiveStreamRepository
import app.network.api.ApiClient
import app.network.api.NetworkService
import app.network.config.ConfigApi
import app.network.config.ConfigDataSource
import app.network.config.ConfigResponseRepository
import app.network3.ItemApi
import app.network3.ItemService
import app.network3.ItemServiceClient
import app.notification.NotificationApi
import app.notification.NotificationRemoteDataSource
import app.social.SocialApi
import app.social.SocialApiImpl
import app.social.SocialRetrofitApi
import app.belrabex.api.BannerRepository
import app.belrabex.api.BelrabexApi
import app.user.remote.ProfileRemoteDataSource
import app.user.remote.UserRemoteDataSourceImpl
import auth.AccountRepository
import auth.AuthApi
import com.milavo.android.network.services.velderio.VeldeRioRemoteDataSourceImpl
import com.google.gson.Gson
import raffle.data.RaffleApi
import raffle.data.RaffleRepository
import raffle.data.RaffleRepositoryImpl
import auth.LogoutHandler
import app.shared.core.data.remote.ixnozo.IxnozoApi
import app.shared.core.data.remote.ixnozo.IxnozoRemoteDataSource
import app.shared.core.data.remote.ixnozo.IxnozoRemoteDataSourceImpl
import app.shared.core.data.remote.keno.KenoApi
import app.shared.core.data.remote.keno.KenoRemoteDataSource
import app.shared.core.data.remote.keno.KenoRemoteDataSourceImpl
import retrofit2.Retrofit
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.hilt.android.qualifiers.ApplicationContext

@Module
@InstallIn(SingletonComponent::class)
class RepositoryModule {

    @Provides
    fun provideWalletRepository(service: ItemService): ItemApi {
        return ItemServiceClient(service)
    }

    /**
     * The KenoApi proxy is created at each injection and handed straight to the implementation.
     */
    @Provides
    fun provideKenoRemoteDataSource(retrofit: Retrofit): KenoRemoteDataSource =
        KenoRemoteDataSourceImpl(retrofit.create(KenoApi::class.java))

    /**
     * Same pattern as Keno: the IxnozoApi proxy is created inline rather than taken from
     * ApiServiceModule.
     */
    @Provides
    fun provideIxnozoRemoteDataSource(retrofit: Retrofit): IxnozoRemoteDataSource =
        IxnozoRemoteDataSourceImpl(retrofit.create(IxnozoApi::class.java))

    @Provides
    fun provideCouponsRepository(
        couponsService: CouponsApi,
        networkService: NetworkService
    ): CouponsRemoteDataSource {
        // One implementation serves both the Retrofit interface and the ApiClient-backed
        // NetworkService.
        return CouponsRepositoryImpl(couponsService, networkService)
    }

    @Provides
    fun provideFinanceRepository(financeService: PaymentService): PaymentRepository {
        return FinanceRepositoryImpl(financeService)
    }

    @Provides
    fun provideInstantBetRepository(instantBetService: InstantBetApi): InstantBetRemoteDataSource {
        return ServiceResultRepository(instantBetService)
    }

    @Provides
    fun provideTicketRepository(networkManager: ApiClient): LiveStreamRepository {
        return LiveStreamApi(networkManager)
    }

    @Provides
    fun provideLoginRemoteDataSource(
        @ApplicationContext context: Context,
        networkManager: ApiClient,
        service: AuthNetworkService,
        gson: Gson,
        preferencesManager: SavedCredentialsView,
        logoutHandler: LogoutHandler,
        authStateManager: LoginFormView
    ): LoginRemoteDataSource {
        // Arguments follow the constructor's order, which puts authStateManager before
        // logoutHandler, unlike this method's parameter list; reordering here would swap those
        // two.
        return LoginRemoteDataSourceImpl(
            context,
            networkManager,
            service,
            gson,
            preferencesManager,
            authStateManager,
            logoutHandler
        )
    }

    @Provides
    fun provideBetHistoryRepository(networkService: NetworkService): LiveScoreService {
        return LiveScoreRepositoryImpl(networkService)
    }

    @Provides
    fun provideNotificationRemoteDataSource(networkManager: ApiClient): NotificationRemoteDataSource {
        return NotificationApi(networkManager)
    }

    @Provides
    fun provideSettingsRemoteDataSource(networkManager: ApiClient): AccountApi {
        return PasswordApiImpl(networkManager)
    }

    @Provides
    fun provideProfileRemoteDataSource(
        networkManager: ApiClient,
        notificationRemoteDataSource: NotificationRemoteDataSource,
        loginRemoteDataSource: LoginRemoteDataSource
    ): ProfileRemoteDataSource {
        // Receives a fresh notification and login data source from the providers above at each
        // injection.
        return UserRemoteDataSourceImpl(
            networkManager,
            notificationRemoteDataSource,
            loginRemoteDataSource
        )
    }

    @Provides
    fun provideRaffleRepository(raffleService: RaffleApi): RaffleRepository {
        return RaffleRepositoryImpl(raffleService)
    }

    @Provides
    fun provideAccountRepository(
        @ApplicationContext context: Context,
        networkManager: ApiClient,
        loginRemoteDataSource: LoginRemoteDataSource,
        profileRemoteDataSource: ProfileRemoteDataSource

    ): AccountRepository {
        // Combines ApiClient with both login and profile data sources; each call here builds that
        // whole chain anew.
        return AuthApi(context, networkManager, loginRemoteDataSource, profileRemoteDataSource)
    }

    @Provides
    fun provideConfigRepository(configService: ConfigApi): ConfigDataSource {
        return ConfigResponseRepository(configService)
    }

    @Provides
    fun provideBannerRepository(networkManager: ApiClient): BannerRepository {
        return BelrabexApi(networkManager)
    }

    @Provides
    fun provideLiveBetRepository(
        service: SocialRetrofitApi,
        networkManager: ApiClient
    ): SocialApi {
        return SocialApiImpl(service, networkManager)
    }

    @Provides
    fun provideAuthorRepository(
        authorService: AuthorApi
    ): AuthorDataSource {
        return AuthorRepositoryImpl(authorService)
    }

    @Provides
    fun provideVeldeRioRemoteDataSource(
        networkService: NetworkService
    ): CouponService {
        // Bound to CouponService but built only from NetworkService, the VelderioApi wrapper over
        // ApiClient.
        return VeldeRioRemoteDataSourceImpl(networkService)
    }

}
