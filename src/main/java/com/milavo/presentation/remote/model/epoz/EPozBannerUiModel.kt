/*
 * Describes one game banner for display: the title, image, flags and lists are always present,
 * while the game id, provider, link and counters may be null.
 */
package com.milavo.presentation.remote.model.epoz

/**
 * Both lists are required, so an empty list rather than null means no categories or tags.
 */
data class EPozBannerUiModel(
    val gameId: String?,
    val provider: String?,
    val link: String?,
    val titleText: String,
    val imageUrl: String,
    val isNew: Boolean,
    val onlinePlayers: Int?,
    val headerTitle: String?,
    val slug: String?,
    val gameCategoryList: List<Int>,
    val tagList: List<EPozTagUiModel>,
    val upc: Int?,
    val isCybeMex: Boolean,
    val isAndroid: Boolean,
    val isLandscapeMode: Boolean,
    val priority: Int?
)
