/*
 * Holds a game entry's creation time, name, id, amount and net amount, all nullable.
 */
package com.milavo.domain.model.cybemex

data class CybeMexBrasaTraModel(
    val createdDate: Long?,
    val gameName: String?,
    val amount: Float?,
    val netAmount: Float?,
    val gameId: String?
)
