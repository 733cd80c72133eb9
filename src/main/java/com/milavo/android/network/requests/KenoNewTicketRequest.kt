/*
 * Describes a new ticket: multiplier options, the number of sequential games, quick pick, the
 * chosen panels and two optional code fields, all under annotated Gson keys. equals and hashCode
 * cover all seven fields, so requests built from the same choices match as set members or map
 * keys.
 */
package com.milavo.android.network.requests

import com.milavo.android.models.IxnozoUserTicketPanel
import com.google.gson.annotations.SerializedName

class KenoNewTicketRequest(
    @SerializedName("bonusMultiplier")
    val bonusMultiplier: Boolean? = null,
    @SerializedName("multiplier")
    val multiplier: Int? = null,
    @SerializedName("numberOfSequentialGames")
    val numberOfSequentialGames: Int? = null,
    @SerializedName("quickPick")
    val quickPick: Boolean? = null,
    @SerializedName("panels")
    val panels: List<IxnozoUserTicketPanel>? = null,
    @SerializedName("generateCode")
    var generateCode: Boolean? = null,
    @SerializedName("wagerCode")
    var wagerCode: Int? = null,
) : ApiParameter() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is KenoNewTicketRequest) return false

        if (bonusMultiplier != other.bonusMultiplier) return false
        if (multiplier != other.multiplier) return false
        if (numberOfSequentialGames != other.numberOfSequentialGames) return false
        if (quickPick != other.quickPick) return false
        // List equality checks the panels element by element in order, using the panel type's own
        // equals, so the same panels in a different order are unequal.
        if (panels != other.panels) return false
        if (generateCode != other.generateCode) return false
        if (wagerCode != other.wagerCode) return false

        return true
    }

    override fun hashCode(): Int {
        var result = bonusMultiplier?.hashCode() ?: 0
        result = 31 * result + (multiplier?.hashCode() ?: 0)
        result = 31 * result + (numberOfSequentialGames?.hashCode() ?: 0)
        result = 31 * result + (quickPick?.hashCode() ?: 0)
        result = 31 * result + (panels?.hashCode() ?: 0)
        // generateCode and wagerCode are var, so changing them after the request is stored in a
        // HashSet or used as a HashMap key changes this hash, and the entry can no longer be
        // found.
        result = 31 * result + (generateCode?.hashCode() ?: 0)
        result = 31 * result + (wagerCode?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "KenoNewTicketRequest(bonusMultiplier=$bonusMultiplier, multiplier=$multiplier, numberOfSequentialGames=$numberOfSequentialGames, quickPick=$quickPick, panels=$panels, generateCode=$generateCode, wagerCode=$wagerCode)"
    }
}
