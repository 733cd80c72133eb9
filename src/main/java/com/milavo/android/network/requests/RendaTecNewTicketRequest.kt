/*
 * Describes a new ticket with a sequential-game count, quick pick, panels and two optional code
 * fields under annotated Gson keys. It matches KenoNewTicketRequest without the two multiplier
 * fields, and its equals and hashCode cover all five fields.
 */
package com.milavo.android.network.requests

import com.milavo.android.models.IxnozoUserTicketPanel
import com.google.gson.annotations.SerializedName

class RendaTecNewTicketRequest(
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
) : ApiParameter() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RendaTecNewTicketRequest) return false

        if (numberOfSequentialGames != other.numberOfSequentialGames) return false
        if (quickPick != other.quickPick) return false
        // Panels compare as lists, so their order and each panel's own equals decide the result,
        // and two null lists are equal.
        if (panels != other.panels) return false
        if (generateCode != other.generateCode) return false
        if (wagerCode != other.wagerCode) return false

        return true
    }

    override fun hashCode(): Int {
        var result = numberOfSequentialGames?.hashCode() ?: 0
        result = 31 * result + (quickPick?.hashCode() ?: 0)
        result = 31 * result + (panels?.hashCode() ?: 0)
        // Because generateCode and wagerCode can be reassigned, this hash can change after
        // construction, so keep them fixed while the request sits in a hash-based collection.
        result = 31 * result + (generateCode?.hashCode() ?: 0)
        result = 31 * result + (wagerCode?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RendaTecNewTicketRequest(numberOfSequentialGames=$numberOfSequentialGames, quickPick=$quickPick, panels=$panels, generateCode=$generateCode, wagerCode=$wagerCode)"
    }
}
