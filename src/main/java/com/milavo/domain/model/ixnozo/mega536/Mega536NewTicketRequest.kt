/*
 * Request body for a new ticket: the sequential game count, the panels and two code-related
 * fields, each serialized under its own property name.
 */
package com.milavo.domain.model.ixnozo.mega536

import com.google.gson.annotations.SerializedName

data class Mega536NewTicketRequest(
    @SerializedName("numberOfSequentialGames")
    val numberOfSequentialGames: Int? = null,
    @SerializedName("panels")
    val panels: List<IxnozoUserTicketPanel>? = null,

    @SerializedName("generateCode")
    var generateCode: Boolean? = null,
    @SerializedName("wagerCode")
    var wagerCode: Int? = null
)
