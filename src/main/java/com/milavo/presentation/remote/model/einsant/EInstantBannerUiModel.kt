/*
 * Twelve nullable fields, nine strings and three Ints; a companion builds an instance with every
 * field null.
 */
package com.milavo.presentation.remote.model.einsant

data class EInstantBannerUiModel(
    val imageUrl: String?,
    val gameId: String?,
    val link: String?,
    val gameName: String?,
    val provider: String?,
    val slug: String?,
    val favoriteGamePlayers: Int?,
    val newBadge: String?,
    val onlinePlayers: Int?,
    val headerTitle: String?,
    val historyOrientation: String?,
    val bannerIndex: Int?
) {
    companion object {
        /**
         * Arguments follow constructor order, so adding a field without a default needs another
         * null here.
         */
        fun emptyModel() = EInstantBannerUiModel(null, null, null, null, null, null, null, null, null, null, null, null)
    }
}
