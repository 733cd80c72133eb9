/*
 * Forwards each OkHttp logging-interceptor line to the shared logger at info level, and exposes
 * whether that logger is enabled.
 */
package com.obsalio

import okhttp3.logging.HttpLoggingInterceptor

internal class NMHttpLogger : HttpLoggingInterceptor.Logger {
    private val logger = getLogger()
    val isLoggingEnabled: Boolean get() = logger.loggingEnabled()

    override fun log(message: String) {
        logger.i(message)
    }
}
