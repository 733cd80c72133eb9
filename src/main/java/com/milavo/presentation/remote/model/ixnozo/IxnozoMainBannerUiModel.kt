/*
 * Carries one main banner's texts, links and side colour; every string is nullable, while the
 * colour Int is never null.
 */
package com.milavo.presentation.remote.model.ixnozo

/**
 * Play and demo buttons each get their own label and link, besides a general button.
 */
data class IxnozoMainBannerUiModel(
    val requestTime: Long?,
    val slug: String?,
    val titleText: String?,
    val btnText: String?,
    val playButtonNameText: String?,
    val demoButtonNameText: String?,
    val buttonLink: String?,
    val playButtonLink: String?,
    val demoButtonLink: String?,
    val textLink: String?,
    val leftColorViewBgColor: Int,
    val maxWinningPrice: String?,
    val maxWinningTitle: String?,
)
