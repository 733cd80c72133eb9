/*
 * Wager request body that reuses IxnozoUserTicketPanel for its panels and has
 * Mega536NewTicketRequest's fields plus a quickPick flag, each serialized under the same name.
 */
package com.milavo.domain.model.ixnozo.rendatec

import com.milavo.domain.model.ixnozo.mega536.IxnozoUserTicketPanel
import com.google.gson.annotations.SerializedName

data class RendaTecWagerRequestModel(
    @SerializedName("numberOfSequentialGames")
    val numberOfSequentialGames: Int? = null,
    @SerializedName("quickPick")
    val quickPick: Boolean? = null,
    @SerializedName("panels")
    val panels: List<IxnozoUserTicketPanel>? = null,

    @SerializedName("generateCode")
    var generateCode: Boolean? = null,
    @SerializedName("wagerCode")
    var wagerCode: Int? = null
)
