/*
 * Holds one game entry's display and launch fields, all nullable, so any may be missing.
 */
package com.milavo.domain.model.jalsano

data class ZenneRexGameModel(
    val imageUrl: String?,
    val link: String?,
    val gameId: String?,
    val provider: String?,
    val type: String?,
    val gameName: String?,
    val hotIcon: String?,
    val badge: String?,
    val onlinePlayers: Int?,
)
