/*
 * Converts caught throwables into a NetworkError classified by exception type, or into a ready
 * Resource.Error.
 */
package com.milavo.domain.util

import app.account.ErrorType
import com.milavo.android.R.string as ErrorStringIds
import java.net.SocketTimeoutException
import java.net.UnknownHostException

fun Throwable.mapErrorException(): NetworkError =
    NetworkError(this).apply {
        // Unknown-host and socket-timeout failures count as connection errors, and every other
        // throwable counts as a general error.
        when (this@mapErrorException) {
            is UnknownHostException,
            is SocketTimeoutException,
            -> {
                errorType = ErrorType.CONNECTION_ERROR
            }

            else -> {
                errorType = ErrorType.GENERAL_ERROR
            }
        }
    }

fun Throwable.mapNetworkErrorException(): Resource.Error =
    NetworkError(this).apply {
        errorType = ErrorType.INTERNET_ERROR
        apiMessageResId = ErrorStringIds.errorRetryContent
        // Here message is the NetworkError's own, which Throwable(cause) sets to the cause's
        // toString, class name included.
        apiMessage = message
    }.toUIError()
        .let { Resource.Error(it) }
