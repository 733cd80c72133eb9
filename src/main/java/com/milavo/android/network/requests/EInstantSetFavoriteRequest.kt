/*
 * Names a game by id and provider for setting a favorite; unlike the other requests here it does
 * not extend ApiParameter, and it defines its own value equality.
 */
package com.milavo.android.network.requests

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class EInstantSetFavoriteRequest(
    @SerializedName("gameId")
    @Expose
    val gameId: Int? = null,
    @SerializedName("provider")
    @Expose
    val provider: String? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EInstantSetFavoriteRequest) return false

        if (gameId != other.gameId) return false
        if (provider != other.provider) return false

        return true
    }

    override fun hashCode(): Int {
        var result = gameId?.hashCode() ?: 0
        result = 31 * result + (provider?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "EInstantSetFavoriteRequest(gameId=$gameId, provider=$provider)"
    }
}
