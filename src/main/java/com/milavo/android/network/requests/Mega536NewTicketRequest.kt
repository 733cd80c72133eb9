/*
 * Request body for a new ticket, with game count, panels and wager settings; every field is
 * nullable and defaults to null.
 */
package com.milavo.android.network.requests

import com.milavo.android.models.IxnozoUserTicketPanel
import com.google.gson.annotations.SerializedName

/**
 * The JSON keys match the Kotlin names, and generateCode and wagerCode are var so they can be set
 * after construction.
 */
data class Mega536NewTicketRequest(
    @SerializedName("numberOfSequentialGames")
    val numberOfSequentialGames: Int? = null,
    @SerializedName("panels")
    val panels: List<IxnozoUserTicketPanel>? = null,
    @SerializedName("generateCode")
    var generateCode: Boolean? = null,
    @SerializedName("wagerCode")
    var wagerCode: Int? = null
) : ApiParameter()
