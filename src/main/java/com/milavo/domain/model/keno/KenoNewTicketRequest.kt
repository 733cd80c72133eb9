/*
 * Request body for a new Keno ticket, serialized under the given Gson names; under Gson's default
 * settings any null field is left out of the JSON.
 */
package com.milavo.domain.model.keno

import com.google.gson.annotations.SerializedName

data class KenoNewTicketRequest(
    @SerializedName("bonusMultiplier") val bonusMultiplier: Boolean? = null,
    @SerializedName("multiplier") val multiplier: Int? = null,
    @SerializedName("numberOfSequentialGames") val numberOfSequentialGames: Int? = null,
    @SerializedName("quickPick") val quickPick: Boolean? = null,
    @SerializedName("panels") val panels: List<IxnozoUserTicketPanel?>? = null,
    @SerializedName("generateCode") var generateCode: Boolean? = null,
    @SerializedName("wagerCode") var wagerCode: Int? = null
)
