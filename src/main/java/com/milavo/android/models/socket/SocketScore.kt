/*
 * Maps a live score message onto named fields, with Gson reading short JSON keys such as "hs" and
 * "as"; fields marked @Expose are the ones kept when Gson is set to require that annotation.
 */
package com.milavo.android.models.socket

import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SocketScore(
    @JvmField @Expose @SerializedName("i") var eventId: Int = 0,
    @Expose @SerializedName("m") var minute: Int? = null,
    @Expose @SerializedName("s") var second: Int? = null,
    @Expose @SerializedName("hs") var homeScore: Int? = null,
    @Expose @SerializedName("as") var awayScore: Int? = null,
    @Expose @SerializedName("afs") var side: Int? = null,
    @Expose @SerializedName("st") var status: Int? = null,
    @Expose @SerializedName("t") var type: Int = 0,
    @Expose @SerializedName("set") var setNumber: Int = 0
) : BaseModel()
