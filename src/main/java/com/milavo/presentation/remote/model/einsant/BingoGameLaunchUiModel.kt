/*
 * Holds seven nullable fields: three Int ids and four strings.
 */
package com.milavo.presentation.remote.model.einsant

data class BingoGameLaunchUiModel(
    val token: String?,
    val merchantId: Int?,
    val lang: String?,
    val gameId: Int?,
    val productId: Int?,
    val platform: String?,
    val url: String?
)
