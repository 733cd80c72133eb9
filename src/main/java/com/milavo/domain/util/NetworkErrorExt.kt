/*
 * Turns a NetworkError into a UIError for display. It picks a fixed title by error type, always
 * uses an OK button, and passes the resource id, message and code through unchanged.
 */
package com.milavo.domain.util

import app.account.ErrorType

/**
 * The when has no else, so it must list every ErrorType value, and a new value needs its own
 * branch here.
 */
fun NetworkError.toUIError(): UIError {
    return when (errorType) {
        ErrorType.INTERNET_ERROR -> UIError(
            messageResId = this.apiMessageResId,
            message = this.apiMessage,
            title = "Internet Connection Error",
            okButtonTitle = "OK",
            errorCode = this.code
        )
        ErrorType.CONNECTION_ERROR -> UIError(
            messageResId = this.apiMessageResId,
            message = this.apiMessage,
            title = "Connection Timeout",
            okButtonTitle = "OK",
            errorCode = this.code
        )
        ErrorType.GENERAL_ERROR -> UIError(
            messageResId = this.apiMessageResId,
            message = this.apiMessage,
            title = "Something went wrong",
            okButtonTitle = "OK",
            errorCode = this.code
        )
        // Only this branch supplies a fallback message, so its UIError stays visible even when
        // apiMessage and apiMessageResId are both null.
        ErrorType.UNKNOWN -> UIError(
            messageResId = this.apiMessageResId,
            message = this.apiMessage ?: "Unknown error occurred",
            title = "Unknown Error",
            okButtonTitle = "OK",
            errorCode = this.code
        )
    }
}
