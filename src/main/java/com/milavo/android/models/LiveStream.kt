/*
 * Carries a live-stream record parsed by Gson and turns it into a stream object for one vendor.
 * Each of the three getters checks the vendor string against its own literal and returns null on
 * any other value. Since the literals differ, at most one getter is non-null for a given record.
 * @JvmField exposes each field directly to Java callers.
 */
package com.milavo.android.models

import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName

data class LiveStream(
    @JvmField
    @SerializedName("fixtureId")
    var fixtureId: String? = null,

    @JvmField
    @SerializedName("vendor")
    var vendor: String? = null,

    @JvmField
    @SerializedName("brStreamId")
    var brStreamId: Int = 0,

    @JvmField
    @SerializedName("betradarId")
    var betRadarId: Int = 0,

    @JvmField
    @SerializedName("sgId")
    var sgId: Int = 0,

    @JvmField
    @SerializedName("marketType")
    var marketType: Int = 0,

    @JvmField
    @SerializedName("marketSubType")
    var marketSubType: Int = 0,

    @JvmField
    @SerializedName("name")
    var name: String? = null,

    @JvmField
    @SerializedName("homeTeamName")
    var homeTeamName: String? = null,

    @JvmField
    @SerializedName("awayTeamName")
    var awayTeamName: String? = null,

    @JvmField
    @SerializedName("sportId")
    var sportId: String? = null,

    @JvmField
    @SerializedName("sportName")
    var sportName: String? = null,

    @JvmField
    @SerializedName("leagueName")
    var leagueName: String? = null,

    @JvmField
    @SerializedName("streamId")
    var streamId: String? = null,

    @JvmField
    @SerializedName("startDate")
    var startDate: Long = 0L,

    @JvmField
    @SerializedName("endDate")
    var endDate: Long = 0L,

    @JvmField
    @SerializedName("sportType")
    var sportType: String = "",

    @JvmField
    @SerializedName("score")
    var score: Score? = null,

    @JvmField
    @SerializedName("id")
    var imgId: Int = 0,

    @JvmField
    @SerializedName("phase")
    var phase: Int = 0,

    @JvmField
    @SerializedName("cs")
    var customStream: LiveStreamCustom? = null
) : BaseModel() {

    // Returns a BetRadar stream carrying this record's streamId only when vendor is exactly
    // BET_RADAR. The match is case-sensitive, so "bet_radar" or a null vendor yields null.
    fun getBetradarStream(): LiveStreamBetRadar? {
        return if (vendor == "BET_RADAR") {
            val betradar = LiveStreamBetRadar().apply {
                betRadarStreamId = this@LiveStream.streamId
            }
            betradar
        } else {
            null
        }
    }

    fun getIMGStream(): LiveStreamIMG? {
        return if (vendor == "IMG") {
            val img = LiveStreamIMG().apply {
                // imgId is the field read from the JSON key id, so the IMG stream's id comes from
                // that key and is 0 when the key is absent.
                id = imgId
            }
            img
        } else {
            null
        }
    }

    fun getPerfomStream(): LiveStreamPerform? {
        return if (vendor == "PERFORM") {
            val perform = LiveStreamPerform().apply {
                // The this@LiveStream label is required because bare fixtureId and streamId inside
                // apply resolve to the new Perform object's own properties, which would assign
                // them to themselves.
                fixtureId = this@LiveStream.fixtureId
                streamId = this@LiveStream.streamId
            }
            perform
        } else {
            null
        }
    }
}
