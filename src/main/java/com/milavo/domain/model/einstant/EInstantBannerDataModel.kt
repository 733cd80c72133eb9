/*
 * Describes a banner's game by id, provider, slug name, badge, header title and history
 * orientation, all nullable.
 */
package com.milavo.domain.model.einstant

data class EInstantBannerDataModel(
    val gameId: String?,
    val provider: String?,
    val slugGameName: String?,
    val newBadge: String?,
    val headerTitle: String?,
    val historyOrientation: String?
)
