/*
 * Holds one draw's result: the draw number, a Long drawDate, two winning-number lists and Dividen
 * entries, all nullable.
 */
package com.milavo.domain.model.ixnozo.rendatec

import com.milavo.domain.model.ixnozo.Dividen

data class RendaTecDrawResultModel(
    val externalDrawNo: Int? = null,
    val drawDate: Long? = null,
    val winningNumbers: List<Int>? = null,
    val secondWinningNumbers: List<Int>? = null,
    val dividends: List<Dividen>? = null,
)
