/*
 * Gson model for a popup entry; a key missing from the JSON leaves its property null.
 */
package com.milavo.data.remote.model.content

import com.google.gson.annotations.SerializedName

data class PopupCombinedResponse(
    @SerializedName("id") val id: String? = null,
    @SerializedName("pages") val pages: List<String>? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("channel") val channel: String? = null,
)
