/*
 * Holds one keno ticket's wager, draw and panel data, and builds per-panel number lists from its
 * panels. Both lists are rebuilt on each read, so changing a returned list leaves the ticket
 * unchanged.
 */
package com.milavo.domain.model.ixnozo

import kotlin.math.min

data class KenoUserTicketModel(
    val misliTicketId: String? = null,
    val gameType: String? = null,
    val status: String? = null,
    val ticketDraws: List<KenoEkspresTicketDrawModel>? = emptyList(),
    val earnings: Double? = null,
    val panels: List<IxnozoUserTicketPanelModel>? = emptyList(),
    val amount: Float? = null,
    val megaFiveTicket: KenoUserTicketModel? = null,
    val owner: Boolean? = null,
    val wagerCode: Int? = null,
    val multiplier: Int? = null,
    val bonusMultiplier: Boolean? = null,
    val gameName: String? = null,
    val wagerCancelSecond: Long? = null,
    val wagerDate: Long? = null,
    val provider: String? = null,
    val sgTicketId: Long? = null,
    val createdDate: String? = null,
    val transactionGroupId: String? = null,
    val gameId: String? = null,
    val combination: Int = 0
) {

    /**
     * Pairs each panel's zero-based index with a copy of its selections; null selections give an
     * empty list, and null panels give an empty result.
     */
    val kenoVariantNumberList: ArrayList<Pair<Int, ArrayList<Int>>>
        get() {
        val tempList = arrayListOf<Pair<Int, ArrayList<Int>>>()

        panels?.forEachIndexed { index, model ->
            val selects = model.selections ?: listOf()

            val tempSelectNumbers: ArrayList<Int> = arrayListOf()
            tempSelectNumbers.addAll(selects)

            tempList.add(index to tempSelectNumbers)
        }

        return tempList
    }

    val variantNumberList: ArrayList<Pair<Int, ArrayList<Int>>>
        get() {
        val tempList = arrayListOf<Pair<Int, ArrayList<Int>>>()

        panels?.forEachIndexed { index, model ->
            val selects = model.selections ?: listOf()
            val allMultiplyNumbers = model.secondSelections ?: arrayListOf()

            val tempSelectNumbers: ArrayList<Int> = arrayListOf()
            // Keeps at most `combination` leading selections, then appends every second selection:
            // combination 3, selections [4,9,12,20] and second selections [7] give [4,9,12,7]. A
            // combination of zero or below keeps only the second selections.
            val minSize = min(combination, selects.size)
            tempSelectNumbers.addAll(if (minSize > 0) selects.take(minSize) else listOf())
            tempSelectNumbers.addAll(allMultiplyNumbers)

            tempList.add(index to tempSelectNumbers)
        }

        return tempList
    }

}
