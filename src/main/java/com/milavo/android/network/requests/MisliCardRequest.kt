/*
 * Request body holding one nullable code, defaulting to null, extending ApiParameter.
 */
package com.milavo.android.network.requests

data class MisliCardRequest(
    val code: String? = null
) : ApiParameter()
