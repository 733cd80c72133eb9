/*
 * Combines a banner's image, link, title, nested game data, player counts and index, and any of
 * them may be null.
 */
package com.milavo.domain.model.einstant

data class EInstantBannerModel(
    val imageUrl: String?,
    val data: EInstantBannerDataModel?,
    val link: String?,
    val responseTitle: String?,
    val favoriteGamePlayers: Int?,
    val onlinePlayers: Int?,
    val bannerIndex: Int?
)
