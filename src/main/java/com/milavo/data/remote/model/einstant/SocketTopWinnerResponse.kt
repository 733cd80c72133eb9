/*
 * Holds one top-winner entry decoded by Gson from short JSON keys such as m, n and gn.
 */
package com.milavo.data.remote.model.einstant

import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SocketTopWinnerResponse(
    @Expose
    @SerializedName("m")
    var maskedNameAndSurname: String? = null,
    @Expose
    @SerializedName("n")
    var netWinningAmount: Double? = null,
    @Expose
    @SerializedName("g")
    var gameId: String? = null,
    @Expose
    @SerializedName("p")
    var producer: String? = null,
    @Expose
    @SerializedName("u")
    var url: String? = null,
    @Expose
    @SerializedName("gn")
    var gameName: String? = null,
    @Expose
    @SerializedName("s")
    var slug: String? = null
) : BaseModel()
