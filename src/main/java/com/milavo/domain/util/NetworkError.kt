/*
 * Carries a failed call's cause together with mutable message, string resource id, error type and
 * code, filled in later by mappers.
 */
package com.milavo.domain.util

import app.account.ErrorType

class NetworkError(
    val originalException: Throwable? = null,
    var apiMessageResId: Int? = null,
    var apiMessage: String? = null,
    var errorType: ErrorType = ErrorType.GENERAL_ERROR,
    var code: String? = null
) : Throwable(originalException)
