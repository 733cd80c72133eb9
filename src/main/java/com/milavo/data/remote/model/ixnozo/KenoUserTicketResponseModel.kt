/*
 * Describes one keno ticket as Gson reads it from JSON. It carries the wager details: amount,
 * selected numbers, multiplier flags, status and earnings. It also holds timing values, per-draw
 * and per-panel lists, and game, provider and transaction identifiers. Every field is nullable and
 * defaults to null, so a missing key leaves its property null instead of stopping the parse.
 */
package com.milavo.data.remote.model.ixnozo

import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName

data class KenoUserTicketResponseModel(
    @SerializedName("gameType")
    val gameType: String? = null,

    @SerializedName("misliTicketId")
    val misliTicketId: String? = null,

    @SerializedName("sgTicketId")
    val sgTicketId: Long? = null,

    @SerializedName("amount")
    val amount: Float? = null,

    @SerializedName("selections")
    val selections: ArrayList<Int>? = null,

    @SerializedName("wagerDate")
    val wagerDate: Long? = null,

    @SerializedName("bonusMultiplier")
    val bonusMultiplier: Boolean? = null,

    @SerializedName("multiplier")
    val multiplier: Int? = null,

    @SerializedName("status")
    val status: String? = null,

    @SerializedName("earnings")
    val earnings: Double? = null,

    @SerializedName("ticketDraws")
    val ticketDraws: List<KenoEkspresTicketDrawResponseModel>? = null,

    @SerializedName("wagerCancelInn")
    val wagerCancelSecond: Long? = null,

    @SerializedName("panels")
    val panels: ArrayList<IxnozoUserTicketPanelResponseModel>? = null,

    @SerializedName("createdDate")
    val createdDate: String? = null,

    @SerializedName("megaFiveTicket")
    val megaFiveTicket: KenoUserTicketResponseModel? = null,

    @SerializedName("wagerCode")
    val wagerCode: Int? = null,

    @SerializedName("owner")
    val owner: Boolean? = null,

    @SerializedName("numberOfSequentialGames")
    val numberOfSequentialGames: Int? = null,

    @SerializedName("provider")
    val provider: String? = null,

    @SerializedName("gameId")
    val gameId: String? = null,

    @SerializedName("gameName")
    val gameName: String? = null,

    @SerializedName("transactionGroupId")
    val transactionGroupId: String? = null

) : BaseModel()
