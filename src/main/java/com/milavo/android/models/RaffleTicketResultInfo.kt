/*
 * Pairs a ticket id with a numeric status from JSON; missing keys leave null.
 */
package com.milavo.android.models

import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName

data class RaffleTicketResultInfo(
    @SerializedName("ticketId")
    val ticketId: String? = null,

    @SerializedName("status")
    val status: Int? = null

) : BaseModel()
