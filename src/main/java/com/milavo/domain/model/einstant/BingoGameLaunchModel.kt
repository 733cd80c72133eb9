/*
 * Carries a game launch's token, merchant, language, game, product, platform and URL, all
 * nullable.
 */
package com.milavo.domain.model.einstant

data class BingoGameLaunchModel(
    val token: String?,
    val merchantId: Int?,
    val lang: String?,
    val gameId: Int?,
    val productId: Int?,
    val platform: String?,
    val url: String?
)
