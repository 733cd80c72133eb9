/*
 * Adds fixed JSON, domain and channel headers to each outgoing OkHttp request, plus an
 * Authorization header taken from authStateManager.getPassword(). Login and refresh calls skip the
 * token and are sent unchanged.
 */
package app.auth2

import okhttp3.Interceptor
import okhttp3.Response
import app.events.credentials.LoginFormView

class AuthHeaderInterceptor(
    private val authStateManager: LoginFormView
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()

        val requestBuilder = originalRequest.newBuilder()
            .addHeader("Content-Type", "application/json")
            .addHeader("X-Domain-Type", "MISLI")
            .addHeader("channel-type", "ANDROID")

        // The encoded path is matched by substring, so a prefixed path such as /api/auth/refresh
        // also counts as an auth endpoint.
        val isAuthEndpoint = listOf("/auth/login", "/auth/refresh")
            .any { originalRequest.url.encodedPath.contains(it) }

        // Add the stored token only for non-auth endpoints
        if (!isAuthEndpoint) {
            val token = authStateManager.getPassword()
            if (token != null) {
                // The stored value is sent as is, with no scheme prefix. If nothing is stored, the
                // request goes out with no Authorization header.
                requestBuilder.addHeader("Authorization", token)
            }
        }

        // Auth endpoints go out as the original request, without the added headers
        if (originalRequest.url.encodedPath.contains("/auth/login") || originalRequest.url.encodedPath.contains("/auth/refresh")) {
            return chain.proceed(originalRequest)
        }

        return chain.proceed(requestBuilder.build())
    }
}
