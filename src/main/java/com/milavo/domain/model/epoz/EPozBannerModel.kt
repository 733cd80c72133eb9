/*
 * Carries one game banner's identity, display text, image, category ids, tags and layout flags as
 * plain immutable values.
 */
package com.milavo.domain.model.epoz

/**
 * Every field is nullable and has no default, so each must be passed explicitly.
 */
data class EPozBannerModel(
    val gameId: String?,
    val provider: String?,
    val link: String?,
    val title: String?,
    val imageUrl: String?,
    val new: String?,
    val onlinePlayers: Int?,
    val headerTitle: String?,
    val slug: String?,
    val gameCategoryList: List<Int>?,
    val tagList: List<EPozTagModel>?,
    val upc: Int?,
    val isAndroid: String?,
    val isLandscapeMode: Boolean?,
    val priority: Int?
)
