/*
 * Holds stream auth values: a nullable token, while timestamp and operatorId default to zero.
 */
package com.milavo.android.network.responses

import com.milavo.android.network.base.BaseResponse

data class IMGStreamAuthResponse(
    var token: String? = null,
    var timestamp: Long = 0,
    var operatorId: Int = 0
) : BaseResponse()
