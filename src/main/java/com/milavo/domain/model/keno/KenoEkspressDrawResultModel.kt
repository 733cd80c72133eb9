/*
 * Holds one Keno draw's result: winning numbers, bonus multiplier, draw time and dividends, all
 * optional.
 */
package com.milavo.domain.model.keno

import com.milavo.domain.model.ixnozo.Dividen

data class KenoEkspressDrawResultModel(
    val drawId: Int? = null,
    val winningNumbers: List<Int>? = null,
    val drawDate: Long? = null,
    val winningBonusMultiplier: Int? = null,
    val externalDrawNo: Int? = null,
    val dividends: List<Dividen>? = null
)
