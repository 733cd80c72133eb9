/*
 * Holds one top-winner entry decoded by Gson from short keys; uuid has neither @SerializedName nor
 * @Expose, so it is read under its own name and dropped when Gson requires @Expose.
 */
package com.milavo.android.models.socket

import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SocketTopWinnerResponse(
    var uuid: String? = null,
    @SerializedName("m") @Expose var maskedNameAndSurname: String? = null,
    @SerializedName("n") @Expose var netWinningAmount: Double? = null,
    @SerializedName("g") @Expose var gameId: String? = null,
    @SerializedName("p") @Expose var producer: String? = null,
    @SerializedName("u") @Expose var url: String? = null,
    @SerializedName("gn") @Expose var gameName: String? = null,
    @SerializedName("s") @Expose var slug: String? = null
) : BaseModel() {

    /**
     * Calling toString() on a null url yields the text "null" instead of throwing.
     */
    fun getImageUrl(): String = url.toString()
}
