/*
 * Maps a Throwable from a Retrofit call to a TelnenixApiError. I/O failures become connection
 * errors, timeouts become timeout errors, and HTTP 4xx becomes an API error carrying the error
 * body and message. HTTP 5xx becomes a server error, and anything else is unknown.
 */
package com.telnenix.sdk.util.extension

import com.telnenix.sdk.data.remote.error.TelnenixApiError
import java.io.IOException
import java.util.concurrent.TimeoutException
import retrofit2.HttpException

fun Throwable.mapToTelnenixApiError(): TelnenixApiError {
    when (this) {
        is IOException -> return TelnenixApiError.connectionError(this)
        is TimeoutException -> return TelnenixApiError.timeOutError(this)
        is HttpException -> {
            val code = response()?.code()
            val body = response()?.errorBody()
            // A missing response gives a null code, which matches neither range and falls to
            // unknownError, so the !! assertions only run on a present code.
            when (code) {
                in 400..499 -> return TelnenixApiError.apiError(this, code!!, body, message())
                in 500..599 -> return TelnenixApiError.serverError(this, code!!)
                else -> return TelnenixApiError.unknownError(this)
            }
        }
        else -> return TelnenixApiError.unknownError(this)
    }
}
