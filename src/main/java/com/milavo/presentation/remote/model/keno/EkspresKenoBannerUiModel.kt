/*
 * Pairs a banner's path and image URL with its nullable text and link data.
 */
package com.milavo.presentation.remote.model.keno

data class EkspresKenoBannerUiModel(
    val path: String,
    val imageUrl: String,
    val data: EkspresKenoBannerDataUiModel,
)
