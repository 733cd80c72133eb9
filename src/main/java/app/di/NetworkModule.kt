/*
 * Builds the networking chain in dependency order. Hilt builds the ServiceInterceptorNew first,
 * then the OkHttpClient that carries it, then the Retrofit on that client, and finally ApiService
 * and the ApiClient wrapper. The client and the Retrofit are @Singleton and share the "apiClient"
 * qualifier, so every service created from them shares one connection pool and interceptor.
 */
package app.di

import android.app.Application
import android.content.Context
import app.network.api.ApiClient
import app.network.api.ApiService
import com.milavo.android.network.base.NetworkBuilder
import com.milavo.android.network.base.ServiceInterceptorNew
import com.google.gson.Gson
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import auth.LogoutHandler
import app.events.credentials.SavedCredentialsView
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Named

@Module
@InstallIn(SingletonComponent::class)
class NetworkModule {

    /**
     * This is the single "apiClient" Retrofit instance (app.di2.NetworkModule has its own), and
     * every retrofit.create call on it inherits this base URL, converter and the singleton
     * OkHttpClient below.
     */
    @Provides
    @Singleton
    @Named("apiClient")
    fun provideRetrofit(gson: Gson, @Named("apiClient") okHttpClient: OkHttpClient): Retrofit {
        return Retrofit.Builder()
            .baseUrl("https://api.example")
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(okHttpClient)
            .build()
    }

    /**
     * Unscoped, so each injection creates a new ApiService proxy from the singleton Retrofit.
     */
    @Provides
    fun provideApiInterface(@Named("apiClient") retrofit: Retrofit): ApiService {
        return retrofit.create(ApiService::class.java)
    }

    /**
     * Wraps ApiService with Gson; VelderioApi and several repositories in RepositoryModule take
     * this ApiClient.
     */
    @Provides
    fun provideNetworkManager(apiInterface: ApiService, gson: Gson): ApiClient =
        ApiClient(apiInterface, gson)

    /**
     * Unscoped, but in this module it is only used to build the singleton OkHttpClient, so in
     * practice one instance serves all apiClient requests.
     */
    @Provides
    fun provideServiceInterceptor(
        @ApplicationContext context: Context,
        gson: Gson,
        logoutHandler: LogoutHandler,
        preferencesManager: SavedCredentialsView
    ): ServiceInterceptorNew = ServiceInterceptorNew(
        context, gson, logoutHandler, preferencesManager
    )


    @Provides
    @Singleton
    @Named("apiClient")
    fun provideOkHttpClient(
        application: Application,
        serviceInterceptorNew: ServiceInterceptorNew
    ): OkHttpClient {
        // NetworkBuilder returns an OkHttpClient builder with the interceptor attached; build()
        // fixes the configuration for the app's lifetime.
        return NetworkBuilder().provideOkHttpClient(serviceInterceptorNew).build()
    }
}
