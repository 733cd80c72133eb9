/*
 * Holds display fields for one game entry, all nullable; only type can be reassigned after
 * construction.
 */
package com.milavo.presentation.remote.model.jalsano

data class ZenneRexGameUiModel(
    val imageUrl: String?,
    val link: String?,
    val gameId: String?,
    val provider: String?,
    var type: String?,
    val gameName: String?,
    val hotIcon: String?,
    val badge: String?,
    val onlinePlayers: Int?,
)
