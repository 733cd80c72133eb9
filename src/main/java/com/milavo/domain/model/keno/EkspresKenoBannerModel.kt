/*
 * Pairs a non-null path and image URL with the banner's detail data, whose own fields may be null.
 */
package com.milavo.domain.model.keno

data class EkspresKenoBannerModel(
    val path: String,
    val imageUrl: String,
    val data: EkspresKenoBannerDataModel
)
