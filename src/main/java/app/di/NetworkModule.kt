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

class NetworkModule {

    /**
     * This is the single Retrofit instance, and every retrofit.create call inherits this base URL,
     * converter and the singleton OkHttpClient below.
     */
    @Singleton
    fun provideRetrofit(gson: Gson, okHttpClient: OkHttpClient): Retrofit {
        return Retrofit.Builder()
            .baseUrl("https://api.example")
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(okHttpClient)
            .build()
    }

    fun provideApiInterface(retrofit: Retrofit): ApiService {
        return retrofit.create(ApiService::class.java)
    }

    fun provideNetworkManager(apiInterface: ApiService, gson: Gson): ApiClient =
        ApiClient(apiInterface, gson)

    fun provideServiceInterceptor(
        context: Context,
        gson: Gson,
        logoutHandler: LogoutHandler,
        preferencesManager: SavedCredentialsView
    ): ServiceInterceptorNew = ServiceInterceptorNew(
        context, gson, logoutHandler, preferencesManager
    )


    /**
     * The interceptor is handed to NetworkBuilder when the client is built. Because the client is
     * a singleton, all Retrofit services share it.
     */
    @Singleton
    fun provideOkHttpClient2(
        application: Application,
        serviceInterceptorNew: ServiceInterceptorNew
    ): OkHttpClient {
        return NetworkBuilder().provideOkHttpClient(serviceInterceptorNew).build()
    }
}
