/*
 * Gson model of one game transaction record. Slug and name are declared non-null, while gameId,
 * amount, netAmount and createdDate may be absent and read as null.
 */
package com.milavo.data.remote.model.cybemex

import com.google.gson.annotations.SerializedName

data class CybeMexBrasaTraResponse(
    @SerializedName("gameId")
    val gameId: String?,
    @SerializedName("slug")
    val slug: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("amount")
    val amount: Float?,
    @SerializedName("netAmount")
    val netAmount: Float?,
    @SerializedName("createdDate")
    val createdDate: Long?
)
