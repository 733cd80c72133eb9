/*
 * Holds a resulted draw's id, game type, two winning-number lists and dividend amount.
 */
package com.milavo.domain.model.ixnozo

data class IxnozoLastResultedDrawModel(
    val drawId: Int?,
    val gameType: String?,
    val winningNumbers: List<Int>?,
    val secondWinningNumbers: List<Int>?,
    val dividenAmount: Float?
)
