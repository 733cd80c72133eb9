package com.telnenix.sdk.callback

import java.io.Serializable

/**
 * Contains the information related to error response
 * @param errorMessage  the description of the error.
 */
data class TelnenixError(
    var errorMessage: String?
) : Serializable
