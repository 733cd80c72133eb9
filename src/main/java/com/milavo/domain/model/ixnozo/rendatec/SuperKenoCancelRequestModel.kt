/*
 * Cancel request carrying one Long ticket id serialized as sgTicketId, null by default.
 */
package com.milavo.domain.model.ixnozo.rendatec

import com.google.gson.annotations.SerializedName

data class SuperKenoCancelRequestModel(
    @SerializedName("sgTicketId")
    val sgTicketId: Long? = null
)
