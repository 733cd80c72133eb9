/*
 * Holds one draw's result: winning numbers, Dividen tiers, external draw number and date, each
 * nullable.
 */
package com.milavo.domain.model.ixnozo

data class KenoEkspressDrawResultModel(
    val winningNumbers: List<Int>? = null,
    val dividends: List<Dividen>? = null,
    val externalDrawNo: Int? = null,
    val drawDate: Long? = null
)
