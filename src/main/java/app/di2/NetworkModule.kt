/*
 * Builds the app's shared networking objects for Hilt: one Gson, the interceptors and token
 * authenticator, two OkHttp clients, one Retrofit, and a Retrofit implementation of each API
 * interface. The authenticator and the header interceptor go into the default OkHttpClient.
 * Retrofit wraps that client together with the Gson converter, and every API provider takes that
 * one Retrofit. The web-socket client is kept apart under the name "streaming" and reads its
 * timeouts from NetworkQualityMonitor when it is first built. Every provider is @Singleton, so
 * each object is created once and then shared for the life of the app.
 */
package app.di2

import app.network.ServerAddress
import android.app.Application
import android.content.Context
import app.auth2.AuthHeaderInterceptor
import app.auth2.TokenAuthenticator
import app.events.credentials.EventChannel
import app.events.credentials.LoginFormView
import app.lottery.api.LotteryApi
import app.remote.api.GamesApi
import app.remote.content.ContentService
import app.contract.ContractApi
import app.keno4.KenoApi
import app.appconfig.AppConfigService
import app.campaign.CampaignService
import app.support.SupportChatApi
import com.google.gson.Gson
import dagger.Lazy
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import cybemex.CybeMexApi
import app.offers.OffersApi
import app.social.SocialService
import app.jalsano.JalsaNoService
import valdalin.api.ValdaLinApi
import net.obmebex.NetworkQualityMonitor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import app.auth.api.AuthApi
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.chuckerteam.chucker.api.ChuckerCollector
import auth.LogoutHandler
import javax.inject.Named

/**
 * Installed in SingletonComponent, so these bindings live as long as the application and can be
 * injected anywhere in the app graph.
 */
@Module
@InstallIn(SingletonComponent::class)
class NetworkModule {

    @Provides
    @Singleton
    fun provideGson(): Gson {
        return Gson()
    }

    @Provides
    @Singleton
    fun provideLoggingInterceptor(): HttpLoggingInterceptor {
        val logging = HttpLoggingInterceptor()
        // BODY is the most verbose level: it logs request and response lines, headers and full
        // bodies.
        logging.level = HttpLoggingInterceptor.Level.BODY
        return logging
    }

    @Provides
    @Singleton
    fun provideAuthInterceptor(authStateManager: LoginFormView): AuthHeaderInterceptor {
        // Both this interceptor and the TokenAuthenticator below receive the LoginFormView binding
        // from the graph.
        return AuthHeaderInterceptor(authStateManager)
    }

    @Provides
    @Singleton
    fun provideTokenAuthenticator(
        @ApplicationContext context: Context,
        authRepository: Lazy<@JvmSuppressWildcards com.milavo.domain.repository.AuthRepository>,
        authStateManager: LoginFormView,
        authManager: EventChannel,
        logoutHandler: LogoutHandler
    ): TokenAuthenticator {
        return TokenAuthenticator(
            context = context,
            authRepository = authRepository,
            authStateManager = authStateManager,
            authManager = authManager,
            logoutHandler = logoutHandler
        )
    }

    @Provides
    @Singleton
    fun provideChuckerInterceptor(application: Application): ChuckerInterceptor {
        // The collector stores captured calls using the application context. maxContentLength caps
        // each stored body at 250000 bytes, and alwaysReadResponseBody(false) means bodies are
        // only read when the app reads them itself.
        return ChuckerInterceptor.Builder(application)
            .collector(ChuckerCollector(application.applicationContext))
            .maxContentLength(250000L)
            .redactHeaders(emptySet<String>())
            .alwaysReadResponseBody(false)
            .build()
    }

    @Provides
    @Singleton
    fun provideOkHttpClient(
        loggingInterceptor: HttpLoggingInterceptor,
        authInterceptor: AuthHeaderInterceptor,
        tokenAuthenticator: TokenAuthenticator,
        chuckerInterceptor: ChuckerInterceptor
    ): OkHttpClient {
        // OkHttp runs application interceptors in the order they are added, so
        // AuthHeaderInterceptor sees each request before ServerAddress.interceptor does. The
        // authenticator is consulted only when a response comes back 401. Every timeout is 240
        // seconds, including callTimeout, which bounds the whole call.
        return OkHttpClient.Builder()
            .retryOnConnectionFailure(true)

            .authenticator(tokenAuthenticator)
            .addInterceptor(authInterceptor)
            .addInterceptor(ServerAddress.interceptor)
            .callTimeout(240L, TimeUnit.SECONDS)
            .connectTimeout(240L, TimeUnit.SECONDS)
            .readTimeout(240L, TimeUnit.SECONDS)
            .writeTimeout(240L, TimeUnit.SECONDS)
            .build()
    }

    /**
     * Get ping interval based on network quality
     * Poor network: 35s
     * Normal network: 25s
     */
    private fun getPingInterval(): Long {
        // The branches are checked top down, so a connection that is both poor and mobile gets 35
        // rather than 30.
        return when {
            NetworkQualityMonitor.isPoor() -> 35L
            NetworkQualityMonitor.isMobileNetwork() -> 30L // Slightly longer for mobile
            else -> 25L
        }
    }

    /**
     * Get connect timeout based on network quality
     * Poor network: 45s
     * Normal network: 25s
     */
    private fun getConnectTimeout(): Long {
        // Uses the same top-down order as getPingInterval, so a poor mobile connection takes the
        // poor value of 45.
        return when {
            NetworkQualityMonitor.isPoor() -> 45L
            NetworkQualityMonitor.isMobileNetwork() -> 35L
            else -> 25L  // Normal network
        }
    }




    /**
     * The client of the web-socket connections, which ask for it by the name "streaming"; the
     * Retrofit below takes the unnamed client.
     */
    @Provides
    @Singleton
    @Named("streaming")
    fun provideStreamingClient(): OkHttpClient {
        // Because this is a singleton, the connect timeout and ping interval are read from
        // NetworkQualityMonitor only once, when the client is first built, and later changes in
        // network quality do not reach it. A read timeout of 0 keeps long-lived web-socket reads
        // open, while the periodic ping detects a dead link.
        return OkHttpClient.Builder()
            .readTimeout(0, TimeUnit.MILLISECONDS)  // No read timeout
            .connectTimeout(getConnectTimeout(), TimeUnit.SECONDS)  // ✅ Dynamic based on network quality (normal: 25s, poor: 45s, mobile: 35s)
            .writeTimeout(30, TimeUnit.SECONDS)
            .pingInterval(getPingInterval(), TimeUnit.SECONDS)  // ✅ Dynamic based on network quality (normal: 25s, poor: 35s, mobile: 30s)
            .protocols(listOf(Protocol.HTTP_1_1))  // ✅ Force HTTP/1.1
            .connectionPool(okhttp3.ConnectionPool(3, 5, TimeUnit.MINUTES))  // Up to 3 idle connections, kept alive for 5 minutes
            .retryOnConnectionFailure(true)  // ✅ Automatically retry on connection failures
            .dispatcher(
                okhttp3.Dispatcher().apply {
                    // These limits belong to this client's own Dispatcher instance, so streaming
                    // calls never queue behind calls made with the default client.
                    maxRequests = 10          // Max concurrent requests across all hosts
                    maxRequestsPerHost = 5   // Max concurrent requests per host
                }
            )
            // Note: No Authorization interceptor
            .addInterceptor(ServerAddress.interceptor)
            .build()
    }

    @Provides
    @Singleton
    fun provideRetrofit(gson: Gson, okHttpClient: OkHttpClient): Retrofit {
        // The Gson singleton from provideGson converts JSON bodies to and from the API types.
        // Relative paths in each interface are resolved against the base URL set here.
        return Retrofit.Builder()
            .baseUrl("https://api.example")
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(okHttpClient)
            .build()
    }

    @Provides
    @Singleton
    fun provideAccountApi(retrofit: Retrofit): AuthApi {
        // Each provider from here on asks the one Retrofit for a generated implementation of an
        // interface. Dagger binds by return type, so the function names play no part in injection.
        return retrofit.create(AuthApi::class.java)
    }

    @Provides
    @Singleton
    fun provideHistoryApi(retrofit: Retrofit): SupportChatApi {
        return retrofit.create(SupportChatApi::class.java)
    }

    @Provides
    @Singleton
    fun provideTransactionApi(retrofit: Retrofit): JalsaNoService {
        return retrofit.create(JalsaNoService::class.java)
    }

    @Provides
    @Singleton
    fun provideWalletApi(retrofit: Retrofit): ValdaLinApi {
        return retrofit.create(ValdaLinApi::class.java)
    }

    @Provides
    @Singleton
    fun provideReceiptApi(retrofit: Retrofit): SocialService {
        return retrofit.create(SocialService::class.java)
    }

    @Provides
    @Singleton
    fun provideBetApi(retrofit: Retrofit): CampaignService {
        return retrofit.create(CampaignService::class.java)
    }

    @Provides
    @Singleton
    fun provideCouponApi(retrofit: Retrofit): ContractApi{
        return  retrofit.create(ContractApi::class.java)
    }

    @Provides
    @Singleton
    fun provideProfileApi(retrofit: Retrofit): LotteryApi{
        return  retrofit.create(LotteryApi::class.java)
    }

    @Provides
    @Singleton
    fun provideFeedApi(retrofit: Retrofit): GamesApi{
        return  retrofit.create(GamesApi::class.java)
    }
    @Provides
    @Singleton
    fun provideCatalogApi(retrofit: Retrofit): ContentService{
        return  retrofit.create(ContentService::class.java)
    }

    @Provides
    @Singleton
    fun provideDrawApi(retrofit: Retrofit): CybeMexApi{
        return  retrofit.create(CybeMexApi::class.java)
    }

    @Provides
    @Singleton
    fun provideNotificationApi(retrofit: Retrofit): AppConfigService{
        return  retrofit.create(AppConfigService::class.java)
    }

    @Provides
    @Singleton
    fun provideRewardApi(retrofit: Retrofit): KenoApi{
        return  retrofit.create(KenoApi::class.java)
    }

    @Provides
    @Singleton
    fun provideOffersApi(retrofit: Retrofit): OffersApi{
        return  retrofit.create(OffersApi::class.java)
    }

    companion object


}
