package com.milavo.android.models.socket

import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName

/**
 * One message of the event socket. Short socket keys map to these fields; a missing key leaves
 * eventId at 0 and the rest null.
 */
data class SocketEvent(
        @JvmField
        @SerializedName("i")
        val eventId: Int = 0,
        @JvmField
        @SerializedName("v")
        val eventVersion: Int? = null,
        @JvmField
        @SerializedName("s")
        val bettingStatus: Int? = null,
        @JvmField
        @SerializedName("bp")
        val bettingPhase: Int? = null,
        @JvmField
        @SerializedName("m")
        val markets: List<SocketMarket>? = null,
        @JvmField
        @SerializedName("rfp")
        val removeFromPre: Boolean? = null,
        @JvmField
        @SerializedName("rfl")
        val removeFromLive: Boolean? = null
) : BaseModel()
