/*
 * Gson fills this model from the short JSON keys t, u, d, op, upc and l through SerializedName, so
 * changing a key breaks parsing of that field.
 */
package com.milavo.android.network.responses

import com.milavo.android.models.EInstantBanner
import com.google.gson.annotations.SerializedName

data class EInstantBannerResponse(
    @SerializedName("t")
    val responseTitle: String? = null,
    @SerializedName("u")
    val imageUrl: String? = null,
    @SerializedName("d")
    val data: EInstantBanner? = null,
    @SerializedName("op")
    val onlinePlayers: Int? = null,
    @SerializedName("upc")
    val favoriteGamePlayers: Int? = null,
    @SerializedName("l")
    val link: String? = null
)
