package com.milavo.android.network.base

import app.network.ServerAddress
import okhttp3.Interceptor
import okhttp3.OkHttpClient

/**
 * Builds the legacy stack's HTTP client around its service interceptor.
 */
class NetworkBuilder {
    fun provideOkHttpClient(interceptor: Interceptor): OkHttpClient.Builder =
        OkHttpClient.Builder().addInterceptor(interceptor).addInterceptor(ServerAddress.interceptor)
}
