/*
 * Carries the texts and link targets shown on a Keno banner, with a separate link field for each
 * of its three button names.
 */
package com.milavo.presentation.remote.model.keno

/**
 * Every field is nullable, so any text or link may be absent.
 */
data class EkspresKenoBannerDataUiModel(
    val headerText: String?,
    val buttonNameText: String?,
    val buttonName1Text: String?,
    val buttonName2Text: String?,
    val gameNameText: String?,
    val maxWinningPriceText: String?,
    val linkText: String?,
    val textLink: String?,
    val buttonLink: String?,
    val buttonLink1: String?,
    val buttonLink2: String?,
)
