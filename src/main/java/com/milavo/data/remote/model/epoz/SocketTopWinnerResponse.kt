/*
 * Carries one top-winner entry that Gson fills from short single- or two-letter JSON keys into
 * mutable nullable fields, as a BaseModel.
 */
package com.milavo.data.remote.model.epoz

import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName

/**
 * Missing keys leave their field null, since every field is nullable and defaults to null.
 */
data class SocketTopWinnerResponse(
    @SerializedName("m")
    var maskedNameAndSurname: String? = null,
    @SerializedName("n")
    var netWinningAmount: Double? = null,
    @SerializedName("g")
    var gameId: String? = null,
    @SerializedName("p")
    var producer: String? = null,
    @SerializedName("u")
    var url: String? = null,
    @SerializedName("gn")
    var gameName: String? = null,
    @SerializedName("s")
    var slug: String? = null,
) : BaseModel()
