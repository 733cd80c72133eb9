package com.milavo.domain.model.ixnozo

/**
 * Holds a main banner's display strings, all nullable: request time, content color, slug, titles,
 * the winning price as text, button names and their links.
 */
data class IxnozoMainBannerModel(
    val requestTime: String?,
    val contentColor: String?,
    val slug: String?,
    val btnText: String?,
    val maxWinningTitle: String?,
    val maxWinningPrice: String?,
    val playButtonName: String?,
    val demoButtonName: String?,
    val btnLink: String?,
    val playButtonLink: String?,
    val demoButtonLink: String?,
    val textLink: String?
)
