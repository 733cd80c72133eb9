/*
 * Holds one top-winner entry: a masked player name, net winning amount and the game's identifiers,
 * links and image; every field may be null.
 */
package com.milavo.domain.model.einstant

data class SocketTopWinnerModel(
    val maskedNameAndSurname: String?,
    val netWinningAmount: Double?,
    val gameId: String?,
    val producer: String?,
    val url: String?,
    val gameName: String?,
    val slug: String?,
    val imageUrl: String?
)
