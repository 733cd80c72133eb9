/*
 * Holds tournament identity with two integer ids and a name, all defaulted.
 */
package com.milavo.domain.model

data class LiveScoreTournament(
    val id: Int = 0,
    val name: String = "",
    val broadageId: Int = 0
)
