/*
 * Holds the game details nested under a banner's d key, decoded by Gson.
 */
package com.milavo.data.remote.model.epoz

import com.google.gson.annotations.SerializedName

/**
 * Flags such as new and isAndroid arrive as strings, not booleans.
 */
data class EPozBannerData(
    @SerializedName("gid")
    val gameId: String?,

    @SerializedName("p")
    val provider: String?,

    @SerializedName("ht")
    val headerTitle: String?,

    @SerializedName("n")
    val new: String?,

    @SerializedName("s")
    val slug: String?,

    @SerializedName("is_andr")
    val isAndroid: String?,
)
