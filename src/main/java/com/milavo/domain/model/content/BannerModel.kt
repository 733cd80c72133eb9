/*
 * Banner display data as a value class; every field may be null.
 */
package com.milavo.domain.model.content

data class BannerModel(
    val bannerUrl: String?,
    val priority: Int?,
    val link: String?,
    val title: String?,
    val onlinePlayer: Int?,
    val badge: String?,
    val activeOnAndroid: String?
)
