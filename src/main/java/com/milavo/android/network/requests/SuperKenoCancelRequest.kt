/*
 * Request body naming the ticket to cancel; it does not extend ApiParameter.
 */
package com.milavo.android.network.requests

import com.google.gson.annotations.SerializedName

data class SuperKenoCancelRequest(
        @SerializedName("sgTicketId")
    val sgTicketId : Long? = null
)
