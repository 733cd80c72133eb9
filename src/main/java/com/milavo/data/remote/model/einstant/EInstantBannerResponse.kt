/*
 * Wraps one banner for display with its title, image url, link and player counts as nullable Ints.
 */
package com.milavo.data.remote.model.einstant

import com.google.gson.annotations.SerializedName

/**
 * The banner itself sits under "d" and is null when that key is absent.
 */
data class EInstantBannerResponse(
    @SerializedName("t") val responseTitle: String? = null,
    @SerializedName("u") val imageUrl: String? = null,
    @SerializedName("d") val data: EInstantBanner? = null,
    @SerializedName("op") val onlinePlayers: Int? = null,
    @SerializedName("upc") val favoriteGamePlayers: Int? = null,
    @SerializedName("l") val link: String? = null,
)
