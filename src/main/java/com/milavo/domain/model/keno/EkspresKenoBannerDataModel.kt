/*
 * Carries a banner's game name, image, header, button, prize and link texts; every field is
 * nullable, so callers must handle any of them being absent.
 */
package com.milavo.domain.model.keno

data class EkspresKenoBannerDataModel(
    val gameName: String?,
    val imageUrl: String?,
    val headerText: String?,
    val buttonName: String?,
    val buttonName1: String?,
    val buttonName2: String?,
    val maxWinningPrice: String?,
    val linkText: String?,
    val textLink: String?,
    val buttonLink: String?,
    val buttonLink1: String?,
    val buttonLink2: String?
)
