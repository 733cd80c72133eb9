/*
 * Adds a JSON Content-Type header to each request that passes through this OkHttp interceptor.
 */
package app.network2

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class JsonHeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val requestWithJsonHeader = addJsonHeader(originalRequest)
        return chain.proceed(requestWithJsonHeader)
    }

    fun addJsonHeader(request: Request): Request {
        return request.newBuilder()
            .addHeader("Content-Type", "application/json")
            .build()
    }

}
