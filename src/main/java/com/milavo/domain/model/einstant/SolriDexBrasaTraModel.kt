/*
 * Holds one stake-and-net-winnings record for a named game; every field is nullable.
 */
package com.milavo.domain.model.einstant

data class SolriDexBrasaTraModel(
    val createdDate: Long?,
    val name: String?,
    val stake: Float?,
    val netWinnings: Float?,
    val gameId: String?,
    val slug: String?
)
